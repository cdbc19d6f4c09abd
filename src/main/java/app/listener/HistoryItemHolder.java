/*
 * Holds the check icon and URL text of one history row, and sends clicks on the whole row to an
 * ActionClickListener built in mode 1 with this holder and its adapter.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralia.gigabro.R;
import app.browseractions.ui.ActionClickListener;
import ui.ItemViewHolder;

public final class HistoryItemHolder extends ItemViewHolder {
    public final ImageView checkedIcon;
    public final TextView urlText;
    public final HistoryAdapter adapter;

    public HistoryItemHolder(HistoryAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        this.checkedIcon = (ImageView) view.findViewById(R.id.iv_checked);
        this.urlText = (TextView) view.findViewById(R.id.tv_url);
        view.setOnClickListener(new ActionClickListener(1, this, adapter));
    }
}
