/*
 * Binds browser history entries to RecyclerView rows, showing each URL and a check mark only on
 * the row whose URL equals selectedUrl; rows are built as HistoryItemHolder instances.
 */
package app.listener;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.ui.SetDefaultHomePageActivity;
import ui.ItemAdapter;

public final class HistoryAdapter extends ItemAdapter {
    /**
     * Compared with each row's URL by equals; while it is null every check icon stays hidden.
     */
    public String selectedUrl;
    public final SetDefaultHomePageActivity activity;

    public HistoryAdapter(SetDefaultHomePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryItemHolder historyItemHolder = (HistoryItemHolder) viewHolder;
        BrowserHistoryInfo browserHistoryInfo = (BrowserHistoryInfo) getItem(i);
        if (browserHistoryInfo != null) {
            historyItemHolder.urlText.setText(browserHistoryInfo.getUrl());
            // 8 is View.GONE and 0 is View.VISIBLE, so a row showing "a.com" gets the icon only
            // when selectedUrl is exactly "a.com".
            historyItemHolder.checkedIcon.setVisibility(this.selectedUrl == null || !this.selectedUrl.equals(browserHistoryInfo.getUrl()) ? 8 : 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout, inflated without attaching
        // because RecyclerView adds the row itself.
        return new HistoryItemHolder(this, this.inflater.inflate(R.layout.set_default_homepage_item, viewGroup, false));
    }
}
