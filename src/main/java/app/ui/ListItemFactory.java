/*
 * Appends a new ColorItem built from the given value and flag to the list.
 */
package app.ui;

import java.util.ArrayList;

import model.ColorItem;

public final class ListItemFactory {
    public static void addItem(int value, boolean flag, ArrayList items) {
        items.add(new ColorItem(value, flag));
    }
}
