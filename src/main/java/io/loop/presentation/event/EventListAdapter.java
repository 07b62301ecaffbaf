/*
 * Adapter that binds EventVenue items into list_item_event rows and gives every row the same three
 * click listeners: the row opens event details, the venue image opens venue details and the
 * favorite icon stars the event through the presenter. Clicks are mapped back to items through the
 * RecyclerView captured in onAttachedToRecyclerView, so the adapter must be attached before any
 * click arrives. A star result comes back through updateStar, which replaces the equal item and
 * notifies with a private payload. The payload-aware bindItem then refreshes only the star count,
 * rank and icon instead of rebinding the whole row.
 */
package io.loop.presentation.event;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.loop.R;
import io.loop.databinding.EventItemBinding;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.util.ActivityUtils;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.util.ViewUtils;
import io.loop.presentation.venue.VenueDetailsActivity;
import io.loop.presentation.widget.RoundedImageView;

import java.util.List;

public class EventListAdapter extends SelectableAdapter<EventVenue> {

    /**
     * Marker compared by identity, since Object.equals is identity and payloads.contains relies on
     * it, so only this instance triggers the partial star rebind.
     */
    private static final Object STAR_PAYLOAD = new Object();

    /**
     * Either the caller's listener or, when the caller passed null, one that routes to
     * onStarClick.
     */
    private android.view.View.OnClickListener starClickListener;
    private final android.view.View.OnClickListener venueClickListener;
    private final android.view.View.OnClickListener detailsClickListener;

    /**
     * Null until setPresenter is called; onStarClick calls star on it without a null check.
     */
    private EventStarPresenter<? extends EventStarView> presenter;

    /**
     * Captured on attach; the click handlers need it to turn a clicked view into an adapter
     * position.
     */
    private RecyclerView recyclerView;

    public EventListAdapter() {
        this(null);
    }

    /**
     * Passing null keeps star handling inside this adapter; a non-null listener replaces it
     * entirely, and onStarClick is then never reached through the icon.
     */
    public EventListAdapter(View.OnClickListener starClickListener) {
        if (starClickListener == null) {
            this.starClickListener = StarClickListener.create(this);
        } else {
            this.starClickListener = starClickListener;
        }
        venueClickListener = VenueClickListener.create(this);
        detailsClickListener = DetailsClickListener.create(this);
    }

    /**
     * Analytics are recorded only when online and use the star state before the toggle: a
     * currently starred event is logged as unstarred. The presenter does its own online check
     * before sending the request.
     */
    void onStarClick(View view) {
        // The icon's parent is taken as the row view, so the icon must be a direct child of the
        // row. A position with no item gives null and the click is ignored.
        EventVenue eventVenue = getItem(recyclerView.getChildAdapterPosition((View) view.getParent()));
        if (eventVenue != null) {
            if (FragmentUtils.isOnline()) {
                App.trackEventRes(
                        R.string.analytics_category_result,
                        eventVenue.event.isStarred()
                                ? R.string.analytics_result_event_unstarred
                                : R.string.analytics_result_event_starred);
            }
            presenter.star(eventVenue);
        }
    }

    /**
     * Without a venue image the details screen starts plainly; with one, the venueIcon inside the
     * clicked view and its current corner radius are passed so the screen can animate from that
     * icon.
     */
    void onVenueClick(View view) {
        EventVenue eventVenue = getItem(recyclerView.getChildAdapterPosition((View) view.getParent()));
        if (eventVenue != null) {
            if (TextUtils.isEmpty(eventVenue.venue.getImage())) {
                VenueDetailsActivity.start(view.getContext(), eventVenue.venue.getId());
            } else {
                Activity activity = ActivityUtils.getActivity(view);
                // findViewById searches the clicked view and its descendants, so venueIcon must
                // sit inside the clicked venue image view.
                RoundedImageView venueIcon = (RoundedImageView) view.findViewById(R.id.venueIcon);
                VenueDetailsActivity.start(activity, venueIcon,
                        venueIcon.getCurrentCornerRadius(),
                        eventVenue.venue.getId());
            }
        }
    }

    /**
     * The listener is set on the row view itself, so its position is looked up directly. The image
     * URL is passed along only when the event has one.
     */
    void onDetailsClick(View view) {
        EventVenue eventVenue = getItem(recyclerView.getChildAdapterPosition(view));
        if (eventVenue != null) {
            String imageUrl = eventVenue.event.getImage();
            if (TextUtils.isEmpty(imageUrl)) {
                EventDetailsActivity.start(view.getContext(), eventVenue.event.getId());
            } else {
                Activity activity = ActivityUtils.getActivity(view);
                RoundedImageView eventImage = (RoundedImageView) view.findViewById(R.id.eventImage);
                EventDetailsActivity.start(activity, eventImage,
                        eventImage.getCurrentCornerRadius(),
                        eventVenue.event.getId(),
                        imageUrl);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // The image loads for both images are cleared so that a recycled row does not go on
        // showing or receiving the previous item's pictures.
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        if (holder != null && holder.binding instanceof EventItemBinding) {
            Glide.clear(((EventItemBinding) holder.binding).eventImage);
            Glide.clear(((EventItemBinding) holder.binding).venueImage);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getItemType(int pos) {
        // Every row uses the same type, the layout resource id.
        return R.layout.list_item_event;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int pos) {
        super.bindItem(holder, pos);
        // The item is fetched by the holder's current adapter position rather than pos. A null
        // item leaves the row without listeners.
        EventVenue eventVenue = getItem(holder.getAdapterPosition());
        if (eventVenue == null) {
            return;
        }
        // The listener instances are shared by all rows; each handler finds its item from the
        // clicked view at click time.
        holder.itemView.setOnClickListener(detailsClickListener);
        ((EventItemBinding) holder.binding).favoriteIcon.setOnClickListener(starClickListener);
        ((EventItemBinding) holder.binding).venueImage.setOnClickListener(venueClickListener);
        // Flushes the pending data-binding changes now, so the row shows the new item in this
        // layout pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public void bindItem(BindingViewHolder holder, int pos, List<Object> payloads) {
        // An empty payload list means a full bind. A list holding STAR_PAYLOAD updates only the
        // star fields. Any other payload leaves the row unchanged.
        if (payloads.isEmpty()) {
            bindItem(holder, pos);
        } else if (payloads.contains(STAR_PAYLOAD)) {
            EventVenue eventVenue = getItem(holder.getAdapterPosition());
            if (eventVenue != null) {
                TextView favoriteIcon = ((EventItemBinding) holder.binding).favoriteIcon;
                TextView ratingText = ((EventItemBinding) holder.binding).ratingText;
                favoriteIcon.setText(String.valueOf(eventVenue.event.getStarCount()));
                ratingText.setText(String.valueOf(eventVenue.event.getStarRank()));
                // A starred event gets the yellow filled star and an unstarred one the grey
                // outline.
                ViewUtils.setStartDrawable(favoriteIcon, eventVenue.event.isStarred()
                        ? R.drawable.ic_star_yellow_600_24dp
                        : R.drawable.ic_star_border_grey_500_24dp);
            }
        }
    }

    public void setPresenter(EventStarPresenter<? extends EventStarView> presenter) {
        this.presenter = presenter;
    }

    /**
     * Linear scan that replaces only the first item equal to the given one and stops. A null
     * payload rebinds the whole row. When no item matches, nothing changes.
     */
    public void updateEvent(EventVenue eventVenue, Object payload) {
        for (int i = 0, s = getItemCount(); i < s; i++) {
            EventVenue eventItem = getItem(i);
            if (eventItem != null && eventItem.equals(eventVenue)) {
                setItem(i, eventVenue);
                if (payload != null) {
                    notifyItemChanged(i, payload);
                } else {
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Updates an existing row with a partial star rebind; it never adds a new item.
     */
    public void updateStar(EventVenue eventVenue) {
        updateEvent(eventVenue, STAR_PAYLOAD);
    }

    public boolean containsEvent(EventVenue eventVenue) {
        int index = indexOf(eventVenue);
        return index >= 0;
    }

}
