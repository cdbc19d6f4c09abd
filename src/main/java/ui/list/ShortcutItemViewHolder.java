/*
 * Holder for a real shortcut row; keeps the typed ShortcutAdapter so ShortcutLongPressListener can
 * reach its items and popup.
 */
package ui.list;

import android.view.View;

public final class ShortcutItemViewHolder extends ShortcutViewHolder {

    public static final int TYPE_SHORTCUT = 0;

    public final ShortcutAdapter adapter3;

    public ShortcutItemViewHolder(ShortcutAdapter adapter3, View itemView) {
        super(adapter3, itemView);
        this.adapter3 = adapter3;
    }
}
