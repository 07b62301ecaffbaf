/*
 * Binds the event details screen's layout to one event and forwards it into the included layouts.
 * The constructor maps the inflated view tree into 11 slots, keeps the views and three included
 * bindings (toolbar, main info, details), and marks everything dirty. setEvent stores the event,
 * sets a flag bit and asks for a rebind. executeBindings then reads and clears the flags under
 * lock. If the event bit or the invalidate-all bit is set, it hands the event to the main info and
 * details includes, and it always runs the pending bindings of all three includes.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.details.EventDetailsViewModel;
import io.loop.presentation.widget.RoundedImageView;

public class ActivityEventDetailsBinding extends ViewDataBinding {

    /**
     * Sized to the 11 binding slots. Each setIncludes call gives the parent slot holding an
     * include (1, 0 or 2), the slot that receives its binding (4, 3 or 5) and its layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Views found by id instead of by binding tag, mapped to slots 6 through 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[]{"event_main_info"}, new int[]{4}, new int[]{R.layout.event_main_info});
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(2, new String[]{"event_details"}, new int[]{5}, new int[]{R.layout.event_details});
        sViewsWithIds.put(R.id.eventImage, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.ticketsLabel, 8);
        sViewsWithIds.put(R.id.listTickets, 9);
        sViewsWithIds.put(R.id.mapContainer, 10);
    }

    private EventVenue mEvent;
    /**
     * Starting at -1 sets every bit, so the object counts as dirty before the constructor's
     * invalidateAll. The bits used are 0x1 for a toolbar change, 0x2 for a main info change, 0x4
     * for a new event and 0x10 for invalidate-all.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout eventDetailsContainer;
    public final RoundedImageView eventImage;
    public final RecyclerView listTickets;
    public final EventMainInfoBinding eventMainInfo;
    public final FrameLayout mapContainer;
    private final RelativeLayout rootLayout;
    private final LinearLayout toolbarContainer;
    private final EventDetailsBinding eventDetails;
    public final NestedScrollView scrollView;
    public final TextView ticketsLabel;
    public final ToolbarBinding toolbar;

    public ActivityEventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers the local field ids that onFieldChange handles: 0 for the toolbar
        // and 1 for the main info.
        super(bindingComponent, root, 2);
        // mapBindings walks the root view and fills one array entry per slot, 0 through 10, from
        // the include table and the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.eventDetailsContainer = (LinearLayout) bindings[1];
        // Clears the tag that was used to locate this view during mapBindings.
        this.eventDetailsContainer.setTag(null);
        this.eventImage = (RoundedImageView) bindings[6];
        this.listTickets = (RecyclerView) bindings[9];
        this.eventMainInfo = (EventMainInfoBinding) bindings[4];
        this.mapContainer = (FrameLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (LinearLayout) bindings[2];
        this.toolbarContainer.setTag(null);
        this.eventDetails = (EventDetailsBinding) bindings[5];
        this.scrollView = (NestedScrollView) bindings[7];
        this.ticketsLabel = (TextView) bindings[8];
        this.toolbar = (ToolbarBinding) bindings[3];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass pushes the event into the
        // includes even if setEvent was never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so older bits are replaced; 0x10 alone is enough to pass
            // the 0x14 test in executeBindings.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        eventMainInfo.invalidateAll();
        eventDetails.invalidateAll();
        // Schedules an executeBindings pass rather than running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then asks each include in turn; the first
            // pending one short-circuits to true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (eventMainInfo.hasPendingBindings()) {
            return true;
        }
        if (eventDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 sets the event. Id 17 returns true without storing anything, and any other id
        // returns false.
        switch(variableId) {
            case 9 :
                setEvent((EventVenue) variable);
                return true;
            case 17 :
                return true;
        }
        return false;
    }

    public void setEventDetailsViewModel(EventDetailsViewModel eventDetailsViewModel) {
        // Not used by this layout's bindings.
    }

    public void setEvent(EventVenue event) {
        // The field is written before the flag, so a pass started by the flag reads the new event.
        this.mEvent = event;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings() pass push the event into the includes.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public EventVenue getEvent() {
        return this.mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 the main info include. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeEventMainInfo((EventMainInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Only marks a pass as pending; 0x1 is outside the 0x14 mask, so the event is
                    // not pushed again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEventMainInfo(EventMainInfoBinding EventMainInfo, int fieldId) {
        switch (fieldId) {
            case 0:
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
            // Takes a snapshot and resets the flags inside the lock, so a change made during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventVenue event = mEvent;
        // The mask 0x14 is 0x10 plus 0x4. After setEvent the flags are 0x4, and 0x4 & 0x14 = 0x4,
        // so the event is passed on. A toolbar change alone gives 0x1 & 0x14 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            // A null event is passed to both includes as it is.
            eventMainInfo.setEvent(event);
            eventDetails.setEvent(event);
        }
        // The includes' executePendingBindings() calls run on every pass, whatever the flags.
        toolbar.executePendingBindings();
        eventMainInfo.executePendingBindings();
        eventDetails.executePendingBindings();
    }

    public static ActivityEventDetailsBinding inflate(View view, DataBindingComponent bindingComponent) {
        // Requires the root's tag to equal this layout's tag string; otherwise it throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventDetailsBinding(bindingComponent, view);
    }
}
