/*
 * Drives the vertical list of collection rows and other ViewTyped entries. Each entry's view type
 * is the layout id its getViewType returns. Any bound row that holds a seeAllButton gets the one
 * click listener passed in at construction. saveScrollStates records the horizontal scroll
 * position of each on-screen collection row, keyed by collection id. removeCollection deletes the
 * first collection with a given id.
 */
package io.loop.presentation.collection.list;

import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.loop.R;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.adapter.ViewTyped;

import java.util.List;
import java.util.Map;

class CollectionAdapter extends SelectableAdapter<ViewTyped> {

    private final View.OnClickListener onClickListener;

    CollectionAdapter(final View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getItemType(final int posotion) {
        final ViewTyped item = getItem(posotion);
        // The view type doubles as the layout id; a CollectionItem, for example, yields
        // R.layout.list_item_collection_with_events.
        return item.getViewType();
    }

    @Override
    public void bindItem(final BindingViewHolder holder, final int position, final List<Object> payloads) {
        super.bindItem(holder, position, payloads);
        // Rows whose layout has no seeAllButton return null here and get no listener.
        final View view = holder.itemView.findViewById(R.id.seeAllButton);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Only rows with a live view holder are captured; off-screen rows return null and are left
     * out, so with three collections and two visible the map holds two entries.
     */
    Map<String, Parcelable> saveScrollStates() {
        final Map<String, Parcelable> scrollStates = new ArrayMap<>();
        for (int i = 0, n = getItemCount(); i < n; i++) {
            ViewTyped viewTyped = getItem(i);
            if (!(viewTyped instanceof CollectionItem)) {
                continue;
            }
            final CollectionItem collectionItem = (CollectionItem) viewTyped;
            final String key = collectionItem.collection.getId();
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                // Every collection row layout must contain a RecyclerView with id list, or this
                // cast or the next call fails.
                final RecyclerView horizontalList = (RecyclerView) viewHolder.itemView.findViewById(R.id.list);
                final RecyclerView.LayoutManager layoutManager = horizontalList.getLayoutManager();
                final Parcelable state = layoutManager.onSaveInstanceState();
                scrollStates.put(key, state);
            }
        }
        return scrollStates;
    }

    // Removes the collection with the given id and returns its former position, or -1 if absent.
    public int removeCollection(final String id) {
        // Returning right after removeItem keeps the shifted indices from mattering;
        // non-collection rows are skipped.
        for (int i = 0, n = getItemCount(); i < n; i++) {
            final ViewTyped item = getItem(i);
            if (item instanceof CollectionItem) {
                final CollectionItem collectionItem = (CollectionItem) item;
                if (collectionItem.collection.getId().equals(id)) {
                    removeItem(i);
                    return i;
                }
            }
        }
        return -1;
    }
}
