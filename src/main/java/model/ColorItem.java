package model;

/**
 * One swatch of the background strip: a colour resource and whether it is the chosen one.
 */
public class ColorItem {
    public int resId;
    public boolean selected;

    public ColorItem(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }
}
