/*
 * Base view holder that keeps its adapter and attaches an item click listener only when the
 * adapter already has a listener at construction.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browseractions.ui.ActionClickListener;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;

    public ItemViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // A listener set on the adapter after this holder is built is not picked up by it.
        if (adapter.listener != null) {
            itemView.setOnClickListener(new ActionClickListener(
                    2,
                    this, adapter
            ));
        }
    }
}
