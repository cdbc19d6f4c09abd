/*
 * Binds MenuItem entries to web_menu_item rows: icon and title resources, switch visibility and
 * switch state. Each MenuViewHolder wires its own click and switch listeners.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.main.view.WebMenuView;

import ui.ItemAdapter;

public final class MenuAdapter extends ItemAdapter {

    public final WebMenuView webMenu;

    public MenuAdapter(WebMenuView webMenu, Context context) {
        super(context);
        this.webMenu = webMenu;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder h = (MenuViewHolder) holder;
        MenuItem item = (MenuItem) getItem(position);
        // A null item leaves the recycled row showing whatever it last bound.
        if (item != null) {
            h.icon.setImageResource(item.iconRes);
            h.title.setText(item.titleRes);
            int visibility = item.visible ? View.VISIBLE : View.GONE;
            h.toggle.setVisibility(visibility);
            // setChecked fires MenuSwitchListener when the state differs from the row's previous
            // one. That listener only acts for type 3, and only when the value differs from the
            // stored preference.
            h.toggle.setChecked(item.checked);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.web_menu_item, parent, false);
        return new MenuViewHolder(this, v);
    }
}
