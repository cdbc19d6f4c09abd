/*
 * Holder type for ShortcutAdapter's final add row; adds nothing to ShortcutViewHolder.
 */
package ui.list;

import android.view.View;

public final class AddShortcutViewHolder extends ShortcutViewHolder {

    public AddShortcutViewHolder(ShortcutAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
