/*
 * Binds an event's name and description into two text views and drives a read-more button from two
 * observable booleans held by the activity. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, clears them, and
 * rewrites just the views whose mask matches. The activity's readMoreVisible and showMore fields
 * are registered in observer slots 0 and 1 during executeBindings, so their callbacks arrive
 * through onFieldChange. The constructor locates the views once and then marks everything dirty,
 * so the first pass fills every view.
 */
package io.loop.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.details.EventDetailsActivity;

public class EventMainInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView description;
    public final TextView summary;
    public final Button readMoreButton;
    private final LinearLayout container;
    /**
     * Set through setEvent or setVariable id 9. executeBindings reads its event field to fill the
     * two text views.
     */
    private EventVenue mEvent;
    /**
     * Supplies the two observable booleans. Assigning it does not register them; that happens
     * inside executeBindings.
     */
    private EventDetailsActivity activity;
    /**
     * Bits used: 0x1 readMoreVisible observable, 0x2 showMore observable, 0x4 activity, 0x8 event, 0x10
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public EventMainInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching registrations 0 and 1 made in
        // executeBindings.
        super(bindingComponent, root, 2);
        // Finds the four views, indices 0 to 3, under root; the index each view receives fixes the
        // casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[2];
        // Clears the tag once the view has been mapped.
        this.description.setTag(null);
        this.summary = (TextView) bindings[1];
        this.summary.setTag(null);
        this.readMoreButton = (Button) bindings[3];
        this.readMoreButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Without this first invalidation, no view would be filled until a variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask executeBindings() tests (0x15, 0x16, 0x18), so it forces a
            // rewrite of all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is, until executeBindings has run after the
            // last change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids are ignored and reported by returning false.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setActivity((EventDetailsActivity) variable);
        break;
        case 9 :
            setEvent((EventVenue) variable);
        break;
        default:
            variableSet = false;
        break;
        }
        return variableSet;
    }

    public void setActivity(EventDetailsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0x15 and 0x16, so a new activity recomputes button
            // visibility and the expanded or collapsed state from its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setEvent(EventVenue Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, so a new event rewrites the two texts and leaves the
            // read-more state alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 holds readMoreVisible and slot 1 holds showMore, as registered in
            // executeBindings; any other slot reports no change.
            return onChangeReadMoreVisible((android.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeShowMore((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadMoreVisible(android.databinding.ObservableBoolean ReadMoreVisibleGet, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change an ObservableBoolean sends on set, marks the
            // bit.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeShowMore(android.databinding.ObservableBoolean ShowMoreGet, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a change arriving while views are written
            // sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String readMoreButtonText = null;
        int descriptionMaxLines = 0;
        int readMoreVisibility = 0;
        EventDetailsActivity activity = this.activity;
        EventVenue event = this.mEvent;
        ObservableBoolean readMoreVisibleField = null;
        Drawable descriptionForeground = null;

        // 0x17 gathers everything that can affect the activity's observables: full rebind, new
        // activity, or either boolean.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        if (activity != null) {
                                readMoreVisibleField = activity.readMoreVisible;
                        }
                        // Registers readMoreVisible in slot 0, or unregisters it when it is null,
                        // so later changes call onChangeReadMoreVisible.
                        updateRegistration(0, readMoreVisibleField);

                        boolean readMoreVisible;
                        if (readMoreVisibleField != null) {
                                readMoreVisible = readMoreVisibleField.get();
                        } else {
                                readMoreVisible = false;
                        }

                        if ((dirtyFlags & 0x15L) != 0) {
                                if (readMoreVisible) {
                                        dirtyFlags |= 0x400L;
                                } else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE; with no activity the flag reads
                        // false and the button disappears.
                        readMoreVisibility = readMoreVisible ? 0 : 8;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        ObservableBoolean showMoreField;
                        if (activity != null) {
                                showMoreField = activity.showMore;
                        } else {
                                showMoreField = null;
                        }
                        updateRegistration(1, showMoreField);

                        boolean showMore;
                        if (showMoreField != null) {
                                showMore = showMoreField.get();
                        } else {
                                showMore = false;
                        }

                        if ((dirtyFlags & 0x16L) != 0) {
                                if (showMore) {
                                        dirtyFlags |= 0x40L | 0x100L | 0x1000L;
                                } else {
                                        dirtyFlags |= 0x20L | 0x80L | 0x800L;
                                }
                        }

                        // Worked case: showMore true gives the hide label, Integer.MAX_VALUE lines
                        // and no foreground. False gives the read_more label, at most 5 lines and
                        // the gradient.
                        readMoreButtonText = showMore ? this.readMoreButton.getResources().getString(R.string.hide) : this.readMoreButton.getResources().getString(R.string.read_more);
                        descriptionMaxLines = showMore ? Integer.MAX_VALUE : 5;
                        // collapsed text fades out under a gradient
                        descriptionForeground = showMore ? null : getDrawableFromResource(this.description, R.drawable.bg_gradient_semi_transparent);
                }
        }

        String description0;
        String eventName;
        if ((dirtyFlags & 0x18L) != 0) {
                Event eventLink;
                // A null event or a null inner event leaves both texts null, which empties the
                // views.
                if (event != null) {
                        // read Event.event
                        eventLink = event.event;
                } else {
                        eventLink = null;
                }
                if (eventLink != null) {
                        description0 = eventLink.getDescription();
                        eventName = eventLink.getName();
                } else {
                        eventName = null;
                        description0 = null;
                }
        } else {
                eventName = null;
                description0 = null;
        }

        if ((dirtyFlags & 0x16L) != 0) {
                // View.setForeground exists only from API 23, so older devices still get max lines
                // and label but no gradient.
                if (getBuildSdkInt() >= 23) {
                        this.description.setForeground(descriptionForeground);
                }
                this.description.setMaxLines(descriptionMaxLines);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.readMoreButton, readMoreButtonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.description, description0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, eventName);
        }
        // Runs for a readMoreVisible change (0x1), a new activity or a full rebind, but not for an
        // event change alone.
        if ((dirtyFlags & 0x15L) != 0) {
                this.readMoreButton.setVisibility(readMoreVisibility);
        }
    }
    public static EventMainInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view throws before a binding is built.
        if (!"layout/event_main_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventMainInfoBinding(bindingComponent, view);
    }
}
