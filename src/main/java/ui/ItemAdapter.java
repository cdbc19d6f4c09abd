/*
 * Base RecyclerView adapter that keeps a context, its LayoutInflater, an optional click listener
 * and an item list that may be null. getItem and getItemCount treat a null list as empty.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public HomeDataCallback listener;
    public List items;

    public ItemAdapter(Context context) {
        this.items = null;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final Object getItem(final int position) {
        List items = this.items;
        // A negative or too-large position returns null rather than throwing; position 3 of a
        // three-item list gives null.
        if (items != null && position >= 0 && position < items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        return items != null ? items.size() : 0;
    }
}
