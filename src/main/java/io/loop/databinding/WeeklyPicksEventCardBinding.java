/*
 * Binds an EventVenue to a weekly-picks card: the event image, event name, formatted start date,
 * location text with a fallback and venue icon, plus a transition name on API 21 and up. setEvent,
 * or setVariable with id 7, sets bit 0x1, and invalidateAll sets bit 0x2. All texts and images are
 * rewritten when either bit is set, while the venue icon's negative top margin is applied only
 * when 0x2 is set. The eventNameContainer and divider views are located through sViewsWithIds, and
 * nothing in this binding writes to them.
 */
package io.loop.databinding;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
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

public class WeeklyPicksEventCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views fill slots 6 and 7 of the 8-slot array by view id. Slots 0 to 5 are
        // found through the layout's binding tags.
        sViewsWithIds.put(R.id.eventNameContainer, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public final TextView dateText;
    public final View divider;
    public final CardView card;
    public final RoundedImageView image;
    public final RelativeLayout eventNameContainer;
    public final TextView locationText;
    public final TextView eventName;
    public final RoundedImageView venueIcon;
    private EventVenue event;
    private long dirtyFlags = -1L;

    public WeeklyPicksEventCardBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);

        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.divider = (View) bindings[7];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        // The id-located views at slots 6 and 7 are not passed to setTag(null).
        this.eventNameContainer = (RelativeLayout) bindings[6];

        this.locationText = (TextView) bindings[3];
        this.locationText.setTag(null);
        this.eventName = (TextView) bindings[2];
        this.eventName.setTag(null);
        this.venueIcon = (RoundedImageView) bindings[5];
        this.venueIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setEvent((EventVenue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(EventVenue event) {
        // The event is stored without observation. Edits inside it reach the card only through
        // another setEvent or invalidateAll.
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static WeeklyPicksEventCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_event_card_weekly_picks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeeklyPicksEventCardBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long eventCardDirtyFlags;
        synchronized (this) {
            eventCardDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        float venueIconWeeklySize = 0;
        String androidTransEventDetailsEventImagePluseventId = null;
        EventVenue event = this.event;
        Venue eventVenue = null;
        Event eventEvent = null;
        // With no event the start time stays 0 and is still formatted for the date text.
        long eventEventStartTime = 0;
        String eventCardVenueImage = null;
        String eventEventIdR = null;
        String eventEventLocation = null;
        boolean eventCardEventLocationNull = false;
        String eventEventLocationRlocationUnknown = null;
        String eventEventStartTimeText = null;
        String eventEventName = null;

        if ((eventCardDirtyFlags & 0x3L) != 0) {
            if (event != null) {
                eventVenue = event.venue;
                eventEvent = event.event;
            }

            if (eventVenue != null) {
                eventCardVenueImage = eventVenue.getImage();
            }

            if (eventEvent != null) {
                eventEventLocation = eventEvent.getLocation();
                eventEventStartTime = eventEvent.getStartTime();
                eventEventIdR = eventEvent.getId();
                eventEventName = eventEvent.getName();
            }

            // Only null counts as unknown. An empty location string is shown as it is and not
            // replaced by the fallback.
            eventCardEventLocationNull = eventEventLocation == null;

            eventEventStartTimeText = TimeFormatter.formatEventTime(getRoot().getContext(), eventEventStartTime);

            Resources resources = this.image.getResources();
            // The resource text and the id are joined with no separator, and a null id appends the
            // text "null".
            androidTransEventDetailsEventImagePluseventId = resources.getString(R.string.transition_event_image) + eventEventIdR;

            if ((eventCardDirtyFlags & 0x3L) != 0) {
                if (eventCardEventLocationNull) {
                    eventCardDirtyFlags |= 0x8L;
                } else {
                    eventCardDirtyFlags |= 0x4L;
                }
            }
        }

        if ((eventCardDirtyFlags & 0x3L) != 0) {
            if (eventCardEventLocationNull) {
                // A null location is replaced by the location_unknown string resource, read from
                // the location text view's resources.
                eventEventLocationRlocationUnknown = locationText.getResources().getString(R.string.location_unknown);
            } else {
                eventEventLocationRlocationUnknown = eventEventLocation;
            }
        }

        if ((eventCardDirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(dateText, eventEventStartTimeText);
            ViewBindings.loadEventImage(image, event);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, eventEventLocationRlocationUnknown);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventEventName);
            // The venue's image string is passed on, or null when the event or its venue is
            // missing.
            ViewBindings.loadVenueIcon(venueIcon, eventCardVenueImage);

            // setTransitionName exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.image.setTransitionName(androidTransEventDetailsEventImagePluseventId);
            }
        }

        // Initial bind only: shift the venue icon up by half its size
        if ((eventCardDirtyFlags & 0x2L) != 0) {
            // getDimension returns pixels as a float. Example: 40 px becomes -40 and then -20 px
            // of top margin. Any later invalidateAll sets 0x2 again and reapplies the margin,
            // while setEvent alone (0x1) leaves it unchanged.
            venueIconWeeklySize = venueIcon.getResources().getDimension(R.dimen.venue_icon_weekly_size);
            venueIconWeeklySize = -venueIconWeeklySize;
            ViewBindings.setTopMargin(this.venueIcon, venueIconWeeklySize / 2.0F);
        }
    }
}
