/*
 * Adapter for the event cards inside the weekly picks row, using one layout for every item. It
 * remembers the RecyclerView it is attached to so a click can be mapped back to an adapter
 * position. A single shared click listener calls onCardClick, which opens event details and passes
 * the card's image view and corner radius.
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

public class EventCardAdapter extends SelectableAdapter<EventVenue> {

    private final View.OnClickListener clickListener = EventCardClickListener.create(this);
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onCardClick reads this field to resolve the clicked card's position.
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getItemType(int position) {
        return R.layout.list_item_event_card;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position, List<Object> payloadList) {
        super.bindItem(holder, position, payloadList);
        // Set on every bind; one listener instance serves all holders because the position is
        // resolved at click time.
        holder.itemView.setOnClickListener(clickListener);
    }

    void onCardClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        EventVenue eventVenue = getItem(position);
        // A null item for the position is ignored, and the click does nothing.
        if (eventVenue != null) {
            Activity activity = ActivityUtils.getActivity(view);
            RoundedImageView eventImageView = (RoundedImageView) view.findViewById(R.id.eventImage);
            // fall back to the venue image when the event has none
            String imageUrl = TextUtils.isEmpty(eventVenue.event.getImage()) ? eventVenue.venue.getImage() :
                    eventVenue.event.getImage();
            EventDetailsActivity.start(activity, eventImageView, eventImageView.getCurrentCornerRadius(),
                    eventVenue.event.getId(), imageUrl);
        }
    }
}
