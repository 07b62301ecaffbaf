/*
 * Fills an event details card from an EventVenue: the venue name, a formatted start date, the page
 * link and the ticket text. It shows or hides the venue, link and ticket rows depending on whether
 * each source string is empty. setEvent, or setVariable with id 9, stores the object and sets bit
 * 0x1, and executeBindings recomputes every text and visibility together from that object. The
 * four label views are found by view id through sViewsWithIds, and nothing in this binding writes
 * to them after construction.
 */
package io.loop.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.util.TimeFormatter;

public class EventDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.venueLabel, 11);
        sViewsWithIds.put(R.id.dateLabel, 12);
        sViewsWithIds.put(R.id.linkLabel, 13);
        sViewsWithIds.put(R.id.ticketsLabel, 14);
    }

    public final TextView dateLabel;
    public final TextView date;
    public final TextView linkText;
    public final TextView ticketsText;
    public final TextView linkLabel;
    private final android.support.v7.widget.CardView cardContainer;
    private final RelativeLayout venueLayout;
    private final View venueDivider;
    private final View dateDivider;
    private final RelativeLayout linkLayout;
    private final View linkDivider;
    private final RelativeLayout ticketsLayout;
    public final TextView ticketsLabel;
    public final TextView venueLabel;
    public final TextView venueName;
    private EventVenue mEvent;
    /**
     * Starts with every bit set. The constructor then replaces this with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EventDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: indices 0 to 10 hold the bound container, layouts, dividers and texts, and
        // indices 11 to 14 hold the labels.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dateLabel = (TextView) bindings[12];
        this.date = (TextView) bindings[4];
        this.date.setTag(null);
        this.linkText = (TextView) bindings[7];
        this.linkText.setTag(null);
        this.ticketsText = (TextView) bindings[10];
        this.ticketsText.setTag(null);
        this.linkLabel = (TextView) bindings[13];
        this.cardContainer = (android.support.v7.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.venueLayout = (RelativeLayout) bindings[1];
        this.venueLayout.setTag(null);
        this.venueDivider = (View) bindings[3];
        this.venueDivider.setTag(null);
        this.dateDivider = (View) bindings[5];
        this.dateDivider.setTag(null);
        this.linkLayout = (RelativeLayout) bindings[6];
        this.linkLayout.setTag(null);
        this.linkDivider = (View) bindings[8];
        this.linkDivider.setTag(null);
        this.ticketsLayout = (RelativeLayout) bindings[9];
        this.ticketsLayout.setTag(null);
        this.ticketsLabel = (TextView) bindings[14];
        this.venueLabel = (TextView) bindings[11];
        this.venueName = (TextView) bindings[2];
        this.venueName.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings() pass runs even if setEvent is never called.
        invalidateAll();
    }

    /**
     * 0x2 is full rebind and 0x1 the event bit. executeBindings() tests mask 0x3, so either bit
     * causes every view to be rewritten.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bits are set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // This binding accepts id 9. Every other id returns false.
        case 9 :
            setEvent((EventVenue) variable);
        break;
        default:
            variableSet = false;
        break;
        }
        return variableSet;
    }

    /**
     * Accepts null. In that case executeBindings() clears the text and hides all three rows.
     */
    public void setEvent(EventVenue Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the EventVenue need another setEvent or
        // invalidateAll before they appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. A change that arrives while
        // executeBindings() runs then sets fresh bits and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int venueVisibility = 0;
        String dateFormatted = null;
        String linkPageUrl = null;
        // The field is read once, so the whole pass works from a single object reference.
        EventVenue mEvent = this.mEvent;
        int linkVisibility = 0;
        int ticketsVisibility = 0;
        String eventTickets = null;
        String venueName0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                Event eventEvent;
                Venue venue;
                if (mEvent != null) {
                    // read Event.event
                    eventEvent = mEvent.event;
                    // read Event.venue
                    venue = mEvent.venue;
                } else {
                    venue = null;
                    eventEvent = null;
                }

                long eventStartTime;
                if (eventEvent != null) {
                    eventStartTime = eventEvent.getStartTime();
                    linkPageUrl = eventEvent.getPageUrl();
                    eventTickets = eventEvent.getTickets();
                } else {
                    eventTickets = null;
                    linkPageUrl = null;
                    // With no event the start time defaults to 0, and that value is still passed
                    // to the formatter.
                    eventStartTime = 0L;
                }
                if (venue != null) {
                    venueName0 = venue.getName();
                }

                // The date is formatted on every pass, even when there is no event, using the root
                // view's Context.
                dateFormatted = TimeFormatter.formatEventTime(getRoot().getContext(), eventStartTime);
                // TextUtils.isEmpty treats null and a zero-length string alike, so a missing value
                // and an empty value both hide the row.
                boolean linkEmpty = TextUtils.isEmpty(linkPageUrl);
                boolean ticketsEmpty = TextUtils.isEmpty(eventTickets);
                boolean venueEmpty = TextUtils.isEmpty(venueName0);

                if ((dirtyFlags & 0x3L) != 0) {
                    if (linkEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (ticketsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (venueEmpty) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE. Example: tickets equal to "" gives
                // ticketsEmpty true, so the tickets layout is removed from the layout pass.
                ticketsVisibility = ticketsEmpty ? 8 : 0;
                linkVisibility = linkEmpty ? 8 : 0;
                venueVisibility = venueEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateFormatted);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, linkPageUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketsText, eventTickets);
                // The venue flag controls three views: the venue layout, its divider and the date
                // divider. A missing venue therefore also drops the divider above the date.
                this.venueLayout.setVisibility(venueVisibility);
                this.venueDivider.setVisibility(venueVisibility);
                this.dateDivider.setVisibility(venueVisibility);
                // The link flag hides both the link layout and its divider. The tickets row has
                // only its layout toggled.
                this.linkLayout.setVisibility(linkVisibility);
                this.linkDivider.setVisibility(linkVisibility);
                this.ticketsLayout.setVisibility(ticketsVisibility);
                // Texts are written whether or not their row is visible, so a hidden row still
                // holds the current value, which may be null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.venueName, venueName0);
        }
    }
    public static EventDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the event details layout tag, including a null tag,
        // with a RuntimeException.
        if (!"layout/event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventDetailsBinding(bindingComponent, view);
    }
}
