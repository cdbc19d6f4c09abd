/*
 * Menu entry holding a type code, string and drawable resource ids, whether its switch shows, and
 * a mutable checked flag. The three-argument constructor hides the switch and leaves it unchecked.
 */
package ui.list;

public final class MenuItem {

    public final int type;
    public final int titleRes;
    public final int iconRes;
    public final boolean visible;
    public boolean checked;

    public MenuItem(int type, int titleRes, int iconRes) {
        this(type, titleRes, iconRes, false, false);
    }

    public MenuItem(int type, int titleRes, int iconRes, boolean visible, boolean checked) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.visible = visible;
        this.checked = checked;
    }
}
