/*
 * Base holder for ShortcutAdapter rows that finds iv_icon and tv_name once in the constructor;
 * both subclasses use main_item_short_cuts, so both get these views.
 */
package ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralia.gigabro.R;

import ui.ItemViewHolder;

public abstract class ShortcutViewHolder extends ItemViewHolder {

    public final TextView title;
    public final ImageView icon;

    public ShortcutViewHolder(ShortcutAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.icon = itemView.findViewById(R.id.iv_icon);
        this.title = itemView.findViewById(R.id.tv_name);
    }
}
