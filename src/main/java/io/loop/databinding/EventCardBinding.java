/*
 * Binds an EventVenue to a card with four views: the card itself, the event image, the event name
 * and the venue name. setEvent, or setVariable with id 7, stores the object, sets bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the instance lock and
 * rewrites every view whenever either bit 0x1 or bit 0x2 is set. The constructor calls
 * invalidateAll, which sets 0x2, so the views are first filled even if no event is ever set.
 */
package io.loop.databinding;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.RoundedImageView;

public class EventCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView venueName;
    public final CardView card;
    public final RoundedImageView image;
    public final TextView eventName;
    private EventVenue event;
    // 0x1: event changed, 0x2: initial bind
    private long dirtyFlags = -1L;

    public EventCardBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings returns a 4-slot array, and the casts below depend on this slot order: card
        // at 0, image at 1, event name at 2 and venue name at 3. Each bound view has its tag set
        // to null right after it is looked up.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.venueName = (TextView) bindings[3];
        this.venueName.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.eventName = (TextView) bindings[2];
        this.eventName.setTag(null);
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
            // Returns true while any bit is set, including the -1 starting value before the
            // constructor resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 7 is accepted. Any other id returns false and leaves the stored event
            // unchanged.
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
        // The field is assigned outside the lock and only the flag update is synchronized.
        // executeBindings reads the field once into a local.
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static EventCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or differs from the expected layout tag is rejected with a
        // RuntimeException that names the tag. equals is called on the literal, so a null tag does
        // not cause a NullPointerException.
        if (!"layout/list_item_event_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventCardBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside EventVenue is observed, so every path returns false. A change to the
        // event's contents shows up only after another setEvent or invalidateAll call.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long eventCardDirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock means a setEvent that runs during
            // this pass sets fresh bits and triggers the next pass.
            eventCardDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        String venueNameString = null;
        String androidTransEventDetailsEventImagePluseventId = null;
        EventVenue event = this.event;
        String eventEventName = null;
        String eventEventIdR = null;
        Event eventEvent = null;
        Venue eventVenue = null;

        if ((eventCardDirtyFlags & 0x3L) != 0) {
            // If the event is null, the venue and the event both stay null, so both texts are set
            // to null.
            if (event != null) {
                eventVenue = event.venue;
                eventEvent = event.event;
            }

            if (eventVenue != null) {
                venueNameString = eventVenue.getName();
            }

            if (eventEvent != null) {
                eventEventName = eventEvent.getName();
                eventEventIdR = eventEvent.getId();
            }

            Resources resources = this.image.getResources();
            // The resource text and the id are joined with no separator. A null id appends the
            // four characters "null".
            androidTransEventDetailsEventImagePluseventId = resources.getString(R.string.transition_event_image) + eventEventIdR;
        }

        if ((eventCardDirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.venueName, venueNameString);
            // The whole EventVenue is handed over, including null, and the image loading is left
            // to ViewBindings.
            ViewBindings.loadEventImage(this.image, event);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventEventName);

            // setTransitionName exists only from API 21, so on older devices the computed name is
            // not applied.
            if (getBuildSdkInt() >= 21) {
                this.image.setTransitionName(androidTransEventDetailsEventImagePluseventId);
            }
        }
    }
}
