/*
 * View fields for a HomeDiscoveryAdapter cell; they start null and are assigned by that adapter's
 * onCreateViewHolder, not by this constructor.
 */
package ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ItemAdapter;
import ui.ItemViewHolder;

public final class OnlineViewHolder extends ItemViewHolder {

    public TextView title;
    public ImageView icon;
    public TextView onlineNumber;

    public OnlineViewHolder(ItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
