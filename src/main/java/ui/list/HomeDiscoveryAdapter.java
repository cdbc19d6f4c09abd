/*
 * Shows up to 24 discovery items as main_item_discovery cells, each with a picture and either a
 * live count or the title. onCreateViewHolder wires an OnlineViewHolder once, and onBindViewHolder
 * fills it from the HomeDiscoveryData at that position.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeDiscoveryData;

import ui.ItemAdapter;

public final class HomeDiscoveryAdapter extends ItemAdapter {

    public HomeDiscoveryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 30 items only the first 24 are shown.
        return count >= 24 ? 24 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineViewHolder h = (OnlineViewHolder) holder;
        HomeDiscoveryData data = (HomeDiscoveryData) getItem(position);
        com.bumptech.glide.ActivityLauncher.loadImage(MyApp.instance, data.getPic(), h.icon, true);
        h.onlineNumber.setText(String.valueOf(data.getOnlineNumber()));
        // A positive online count shows the count with the fixed home_playing text instead of the
        // title. Zero or less hides the count. Visibility is set on both paths because recycled
        // holders keep the last value.
        if (data.getOnlineNumber() > 0) {
            h.onlineNumber.setVisibility(View.VISIBLE);
            h.title.setText(R.string.home_playing);
            return;
        }
        h.onlineNumber.setVisibility(View.GONE);
        h.title.setText(data.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.main_item_discovery, parent, false);
        OnlineViewHolder holder = new OnlineViewHolder(this, v);
        holder.icon = v.findViewById(R.id.iv_icon);
        holder.title = v.findViewById(R.id.tv_name);
        holder.onlineNumber = v.findViewById(R.id.tv_online_number);
        return holder;
    }
}
