/*
 * Finds the menu row's icon, title and switch once, then attaches an ActionClickListener built
 * from 3, this holder and the adapter to the row, and a MenuSwitchListener to the switch.
 */
package ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.garralia.gigabro.R;

import app.browseractions.ui.ActionClickListener;

import ui.ItemViewHolder;

public final class MenuViewHolder extends ItemViewHolder {

    public final ImageView icon;
    public final TextView title;
    public final Switch toggle;
    public final MenuAdapter owner;

    public MenuViewHolder(MenuAdapter owner, View itemView) {
        super(owner, itemView);
        this.owner = owner;
        this.icon = itemView.findViewById(R.id.iv_menu);
        this.title = itemView.findViewById(R.id.tv_menu);
        this.toggle = itemView.findViewById(R.id.switch_menu);
        itemView.setOnClickListener(new ActionClickListener(3, this, owner));
        // Set once per holder; the listener looks up the item by layout position when fired, so it
        // follows the row across rebinds.
        this.toggle.setOnCheckedChangeListener(new MenuSwitchListener(this));
    }
}
