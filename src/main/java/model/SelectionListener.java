package model;

public interface SelectionListener {
    void onClick(int position, int color);
}
