/*
 * Binds one event row from an EventVenue pair. The row shows the venue icon and name, the event
 * name and location, a formatted start time, a today label and the event image. It also shows a
 * star drawable with the star count, the star rank, and shared-element transition names for both
 * images. setEvent stores the pair and marks 0x1, invalidateAll marks 0x2, and executeBindings
 * recomputes and writes every view whenever either bit is set. Nothing is observed, so changes
 * inside the event or venue show only after another setEvent or invalidateAll.
 */
package io.loop.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.util.TimeFormatter;
import io.loop.presentation.widget.RoundedImageView;

public class EventItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView addressText;
    public final TextView dateText;
    public final RoundedImageView eventImage;
    public final TextView favoriteIcon;
    public final RoundedImageView venueImage;
    public final TextView ratingText;
    private final RelativeLayout rootLayout;
    private final TextView todayText;
    public final TextView subtitleText;
    public final TextView venueNameText;
    /**
     * Null is allowed. It binds null name, venue and location texts, "0" for rank and star count,
     * the grey star and a hidden event image.
     */
    private EventVenue eventItem;
    /**
     * 0x1 means a new event item and 0x2 means a full rebind. Higher bits are set only on the
     * local copy inside executeBindings().
     */
    private long dirtyFlags = -1L;

    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Ten views: 0 root, 1 venue image, 2 venue name, 3 address, 4 date, 5 subtitle, 6 event
        // image, 7 today label, 8 star, 9 rating.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.eventImage = (RoundedImageView) bindings[6];
        this.eventImage.setTag(null);
        this.favoriteIcon = (TextView) bindings[8];
        this.favoriteIcon.setTag(null);
        this.venueNameText = (TextView) bindings[2];
        this.venueNameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayText = (TextView) bindings[7];
        this.todayText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.ratingText = (TextView) bindings[9];
        this.ratingText.setTag(null);
        this.venueImage = (RoundedImageView) bindings[1];
        this.venueImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                // Only id 7 routes to setEvent; the cast throws ClassCastException for a value
                // that is not an EventVenue, and other ids return false.
                setEvent((EventVenue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(EventVenue eventItem) {
        this.eventItem = eventItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Event event = null;
        String venueImageUrl = null;
        EventVenue eventItem = this.eventItem;
        String venueTransitionName;
        String ratingString;
        Drawable starDrawable;
        String eventTransitionName;
        String venueName;
        String address;
        int eventImageVisibility;
        String timeText;
        int todayVisibility;
        String starCountString;
        String subtitle;
        // 0x3 matches every stored bit, so any setEvent or invalidateAll recomputes all values.
        if ((dirtyFlags & 0x3L) != 0L) {
            Venue eventItemVenue;
            if (eventItem != null) {
                // read eventItem.venue and eventItem.event
                eventItemVenue = eventItem.venue;
                event = eventItem.event;
            } else {
                eventItemVenue = null;
            }
            String venueId;
            // A null venue leaves the image URL, name and id null.
            if (eventItemVenue != null) {
                venueImageUrl = eventItemVenue.getImage();
                venueName = eventItemVenue.getName();
                venueId = eventItemVenue.getId();
            } else {
                venueId = null;
                venueName = null;
            }
            long startTime;
            String eventId;
            boolean starred;
            int rating;
            String eventImageUrl;
            int starCount;
            // With no event, rank and star count become 0, the start time 0L and the star unset.
            if (event != null) {
                rating = event.getStarRank();
                starred = event.isStarred();
                address = event.getLocation();
                subtitle = event.getName();
                startTime = event.getStartTime();
                eventImageUrl = event.getImage();
                starCount = event.getStarCount();
                eventId = event.getId();
            } else {
                eventId = null;
                starCount = 0;
                eventImageUrl = null;
                subtitle = null;
                address = null;
                starred = false;
                rating = 0;
                startTime = 0L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (starred) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Each transition name is a string-resource prefix plus the id, such as the prefix
            // followed by "42". With no venue or event, Java concatenation appends the text null.
            venueTransitionName = venueImage.getResources().getString(R.string.transition_venue_icon) + venueId;
            // The star rank goes to ratingText and the star count becomes favoriteIcon's text;
            // they are two separate values from the event.
            ratingString = String.valueOf(rating);
            // Starred uses the yellow star and unstarred the grey border star, set below as
            // favoriteIcon's top drawable.
            starDrawable = starred ? getDrawableFromResource(favoriteIcon, R.drawable.ic_star_yellow_600_24dp)
                    : getDrawableFromResource(favoriteIcon, R.drawable.ic_star_border_grey_500_24dp);
            // Both the today check and the date text use the same startTime, which is 0L when
            // there is no event.
            boolean today = TimeFormatter.isToday(startTime);
            timeText = TimeFormatter.formatEventTime(getRoot().getContext(), startTime);
            // A null or empty image URL makes the event image GONE, so it takes no space.
            boolean eventImageEmpty = TextUtils.isEmpty(eventImageUrl);
            starCountString = String.valueOf(starCount);
            eventTransitionName = eventImage.getResources().getString(R.string.transition_event_image) + eventId;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (today) {
                    dirtyFlags = 0x20L | dirtyFlags;
                } else {
                    dirtyFlags = 0x10L | dirtyFlags;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (eventImageEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            eventImageVisibility = eventImageEmpty ? View.GONE : View.VISIBLE;
            // The today label shows only for events that start today.
            todayVisibility = today ? View.VISIBLE : View.GONE;
        } else {
            eventTransitionName = null;
            subtitle = null;
            starDrawable = null;
            address = null;
            venueTransitionName = null;
            todayVisibility = 0;
            venueImageUrl = null;
            eventImageVisibility = 0;
            timeText = null;
            starCountString = null;
            ratingString = null;
            venueName = null;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, timeText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // Visibility is set before loadEventImage, which receives the whole pair rather than
            // the URL.
            this.eventImage.setVisibility(eventImageVisibility);
            ViewBindings.loadEventImage(this.eventImage, eventItem);
            TextViewBindingAdapter.setDrawableTop(this.favoriteIcon, starDrawable);
            TextViewBindingAdapter.setText(this.favoriteIcon, starCountString);
            TextViewBindingAdapter.setText(this.venueNameText, venueName);
            this.todayText.setVisibility(todayVisibility);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            ViewBindings.loadVenueIcon(this.venueImage, venueImageUrl);

            // transition names need API 21
            if (getBuildSdkInt() >= 21) {
                // Below API 21 the names are computed but never applied.
                this.eventImage.setTransitionName(eventTransitionName);
                this.venueImage.setTransitionName(venueTransitionName);
            }
        }
    }

    /**
     * Throws unless the root is tagged layout/list_item_event_0.
     */
    public static EventItemBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/list_item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventItemBinding(bindingComponent, view);
    }
}
