/*
 * View fields for a HomeDailyAdapter row; they start null and are filled by that adapter's
 * onCreateViewHolder, which onBindViewHolder relies on.
 */
package ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ItemAdapter;
import ui.ItemViewHolder;

public final class SourceViewHolder extends ItemViewHolder {

    public TextView title;
    public ImageView icon;
    public ImageView sourceIcon;
    public TextView sourceName;

    public SourceViewHolder(ItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
