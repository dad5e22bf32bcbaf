/*
 * Turns a view click into an item click: the position fixed at construction and the clicked view
 * are passed to the stored OnItemClickListener.
 */
package app.ui.list;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    public final int position;
    public final OnItemClickListener listener;

    public ItemClickHandler(OnItemClickListener onItemClickListener, int position) {
        listener = onItemClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
