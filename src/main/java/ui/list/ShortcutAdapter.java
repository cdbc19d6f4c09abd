/*
 * Lists shortcuts followed by one extra add row. getItemViewType marks the last position as type
 * 1; onCreateViewHolder turns that type into an AddShortcutViewHolder and every other type into a
 * ShortcutItemViewHolder. Only the latter is bound with favicon and remark. popup is a single
 * ShortcutPopup shared by all rows and created lazily by ShortcutLongPressListener.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeShortCutsData;

import popup.ShortcutPopup;

import ui.ItemAdapter;

public final class ShortcutAdapter extends ItemAdapter {

    public ShortcutPopup popup;

    public ShortcutAdapter(Context context) {
        super(context);
    }

    // One extra position at the end for the add button
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 shortcuts getItemCount is 4, so position 3 is the add row; with none, position 0
        // is.
        if (position == this.getItemCount() - 1) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortcutViewHolder viewHolder = (ShortcutViewHolder) holder;
        // The add row is not bound, so it keeps the look inflated from main_item_short_cuts.
        if (viewHolder instanceof ShortcutItemViewHolder) {
            ShortcutItemViewHolder item = (ShortcutItemViewHolder) viewHolder;
            HomeShortCutsData shortcut = (HomeShortCutsData) this.getItem(position);
            String url = shortcut.getFaviconUrl();
            com.bumptech.glide.ActivityLauncher.loadImage(MyApp.instance, url, item.icon, false);
            CharSequence remark = shortcut.getRemark();
            item.title.setText(remark);
            // A new listener replaces the old one on each bind; it reads the position when
            // pressed, not here.
            ShortcutLongPressListener longPressListener = new ShortcutLongPressListener(item);
            item.itemView.setOnLongClickListener(longPressListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View inflate = this.inflater.inflate(R.layout.main_item_short_cuts, parent, false);
            return new AddShortcutViewHolder(this, inflate);
        } else {
            View inflate = this.inflater.inflate(R.layout.main_item_short_cuts, parent, false);
            return new ShortcutItemViewHolder(this, inflate);
        }
    }
}
