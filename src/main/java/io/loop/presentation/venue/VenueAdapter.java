package io.loop.presentation.venue;

import android.view.View;

import io.loop.R;
import io.loop.databinding.VenueBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;

import java.util.List;

/**
 * Venue rows: the follow button goes to the given listener, a tap on the row opens the venue.
 */
public class VenueAdapter extends SelectableAdapter<Venue> {

    private final View.OnClickListener followClickListener;
    /**
     * One listener shared by all rows, built once per adapter.
     */
    private final View.OnClickListener rowClickListener = this::onRowClick;

    public VenueAdapter(View.OnClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    private void onRowClick(View view) {
        // The position comes from the tapped row view; a null item opens nothing.
        Venue venue = getItem(recyclerView.getChildAdapterPosition(view));
        if (venue != null) {
            VenueDetailsActivity.start(view.getContext(), venue.getId());
        }
    }

    @Override
    protected int getItemType(int position) {
        return R.layout.list_item_venue;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
        super.bindItem(holder, position, payloads);
        // Listeners are set only on venue rows; other bindings keep their own.
        if (holder.binding instanceof VenueBinding) {
            holder.itemView.setOnClickListener(rowClickListener);
            ((VenueBinding) holder.binding).followButton.setOnClickListener(followClickListener);
        }
    }

    public void clear() {
        clearItems();
    }

    public boolean isEmpty() {
        return isAllNull();
    }

    /** Appends and reports the insert. */
    public void addItems(List<Venue> venues) {
        int start = getItemCount();
        addAll(venues);
        // start is read before adding: 10 rows plus 5 new report positions 10 to 14.
        notifyItemRangeInserted(start, venues.size());
    }

    /** Appends without notifying; the caller refreshes the list. */
    public void appendItems(List<Venue> venues) {
        addAll(venues);
    }

    /** Replaces the row of the same venue, if shown. */
    public void updateItem(Venue venue) {
        replaceItem(venue);
    }
}
