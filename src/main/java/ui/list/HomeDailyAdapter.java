/*
 * Shows up to 20 discovery items as rows with a picture, a title and an optional source icon and
 * name. onCreateViewHolder inflates main_item_daily and fills a SourceViewHolder's view fields
 * once. onBindViewHolder casts the holder and the item at that position, then loads images through
 * ActivityLauncher.loadImage with MyApp.instance as context.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeDiscoveryData;
import com.garralia.gigabro.entity.main.HomeDiscoverySourceData;

import ui.ItemAdapter;

public final class HomeDailyAdapter extends ItemAdapter {

    public HomeDailyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Caps the count RecyclerView sees: with 35 items only positions 0–19 are shown, with 7
        // items all 7 are.
        return count >= 20 ? 20 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts rely on every holder coming from onCreateViewHolder and every item being a
        // HomeDiscoveryData; anything else throws ClassCastException.
        SourceViewHolder h = (SourceViewHolder) holder;
        HomeDiscoveryData data = (HomeDiscoveryData) getItem(position);
        com.bumptech.glide.ActivityLauncher.loadImage(MyApp.instance, data.getPic(), h.icon, true);
        h.title.setText(data.getTitle());
        HomeDiscoverySourceData source = data.getSource();
        // Source is optional; without it the source icon and name of a recycled row are cleared.
        if (source != null) {
            com.bumptech.glide.ActivityLauncher.loadImage(MyApp.instance, source.getIcon(), h.sourceIcon, true);
            h.sourceName.setText(source.getSource());
        } else {
            com.bumptech.glide.ActivityLauncher.loadImage(MyApp.instance, null, h.sourceIcon, true);
            h.sourceName.setText(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.main_item_daily, parent, false);
        SourceViewHolder holder = new SourceViewHolder(this, v);
        holder.icon = v.findViewById(R.id.iv_icon);
        holder.title = v.findViewById(R.id.tv_name);
        holder.sourceIcon = v.findViewById(R.id.iv_source);
        holder.sourceName = v.findViewById(R.id.tv_source);
        return holder;
    }
}
