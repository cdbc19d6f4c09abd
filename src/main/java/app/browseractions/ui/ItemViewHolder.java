package app.browseractions.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for browser action row.
 */
public final class ItemViewHolder {

    /**
     * Filled once per inflated row and reused while the view is recycled.
     */
    public ImageView icon;
    public TextView title;
}
