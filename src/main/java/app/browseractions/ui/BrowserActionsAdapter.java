/*
 * Binds a list of BrowserActionItem objects to rows of the browser actions context menu. getView
 * inflates a row only when no recycled view is passed in, caches the row's icon and title views in
 * an ItemViewHolder stored as the view's tag, and rebinds title and icon on every call.
 */
package app.browseractions.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Adapter for populating the rows in the browser actions context menu.
 */
public final class BrowserActionsAdapter extends BaseAdapter {

    public final List items;
    public final Context context;

    public BrowserActionsAdapter(Context context,
                          List contents) {
        this.items = contents;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The id is just the position, so ids do not stay with an item when the list changes.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        BrowserActionItem item = (BrowserActionItem) items.get(index);
        Context context = this.context;
        ItemViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context)
                      .inflate(R.layout.browser_actions_context_menu_row,
                               null);
            holder = new ItemViewHolder();
            holder.icon = (ImageView) view.findViewById(
                R.id.browser_actions_menu_item_icon);
            holder.title = (TextView) view.findViewById(
                R.id.browser_actions_menu_item_text);
            view.setTag(holder);
        } else {
            // Recycled rows reuse the holder from the tag and skip the view lookups.
            holder = (ItemViewHolder) view.getTag();
        }

        holder.title.setText(item.getTitle());

        // An icon id of 0 means no icon; the image is cleared so a recycled row does not keep the
        // previous item's icon.
        if (item.getIconId() != 0) {
            Drawable icon = ResourcesCompat
                             .getDrawable(context.getResources(),
                                          item.getIconId(), null);
            holder.icon.setImageDrawable(icon);
        } else {
            holder.icon.setImageDrawable(null);
        }

        return view;
    }
}
