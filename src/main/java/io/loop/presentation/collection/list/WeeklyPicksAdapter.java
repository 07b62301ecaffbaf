/*
 * Drives the horizontal weekly picks row of EventVenue cards, which all share one layout. Every
 * bound card gets the same click listener, which calls back into onItemClick. That method finds
 * the card's adapter position in the RecyclerView saved at attach time. It then opens
 * EventDetailsActivity with the card image view, its corner radius, the event id and an image URL.
 * onAttachedToRecyclerView must run before any click, because onItemClick reads that saved
 * RecyclerView.
 */
package io.loop.presentation.collection.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.util.ActivityUtils;
import io.loop.presentation.widget.RoundedImageView;

import java.util.List;

public class WeeklyPicksAdapter extends SelectableAdapter<EventVenue> {

    /**
     * Set only in onAttachedToRecyclerView; it stays null until then.
     */
    private RecyclerView attachedRecyclerView;
    /**
     * A single listener instance is built with the adapter and reused for every card.
     */
    private final View.OnClickListener onClickListener = WeeklyClickListener.create(this);

    void onItemClick(final View itemView) {

        // The position is read from the clicked view itself, not remembered from bind time, so it
        // stays right after items move.
        final int position = attachedRecyclerView.getChildAdapterPosition(itemView);
        final EventVenue eventVenue = getItem(position);
        if (eventVenue != null) {
            final Activity activity = ActivityUtils.getActivity(itemView);
            final RoundedImageView imageView = (RoundedImageView) itemView.findViewById(R.id.eventImage);
            final String eventId = eventVenue.event.getId();
            // TextUtils.isEmpty is true for null or "", so an event with an empty image falls back
            // to its venue's image.
            final String eventImageUrl = TextUtils.isEmpty(eventVenue.event.getImage()) ?
                    eventVenue.venue.getImage() : eventVenue.event.getImage();
            EventDetailsActivity.start(activity, imageView, imageView.getCurrentCornerRadius(), eventId, eventImageUrl);
        }
    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.attachedRecyclerView = recyclerView;
    }

    @Override
    protected int getItemType(final int position) {
        // Every position uses the same card layout, so there is only one view type.
        return R.layout.list_item_event_card_weekly_picks;
    }

    @Override
    public void bindItem(final BindingViewHolder holder, final int position, final List<Object> payloads) {
        super.bindItem(holder, position, payloads);
        holder.itemView.setOnClickListener(onClickListener);
    }
}
