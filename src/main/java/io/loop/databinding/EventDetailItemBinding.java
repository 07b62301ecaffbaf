/*
 * Binds an observable EventDetailItem to a row with a title text and a value text. setDetailItem
 * registers the item under local field id 0, so property notifications from the item come back
 * through onFieldChange and onChangeDetailItem, and each sets its own dirty bit. executeBindings
 * then tests masks so that a title-only change rewrites just the title, and a value-only change
 * rewrites just the value. A new item, an _all notification or invalidateAll rewrites both texts.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.presentation.event.details.EventDetailItem;

public class EventDetailItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout detailsContainer;
    public final TextView titleText;
    public final TextView valueText;

    private EventDetailItem detailItem;
    private long dirtyFlags = -1L;

    public EventDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 passed to super is the number of observed local fields. id 0 is that field, used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);


        this.detailsContainer = (RelativeLayout) bindings[0];
        this.detailsContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both the title mask 0xb and the value mask 0xd, so a full
            // invalidation rewrites both texts.
            dirtyFlags = 0x8L;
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
                setDetailItem((EventDetailItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetailItem(EventDetailItem detailItem) {
        // The registration is updated before the field is assigned, so notifications from the item
        // arrive under local id 0 and lead to onFieldChange.
        updateRegistration(0, detailItem);
        this.detailItem = detailItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static EventDetailItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventDetailItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailItem((EventDetailItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailItem(EventDetailItem eventDetailItem, int fieldId) {
        switch (fieldId) {
            // An _all notification sets 0x1, which is inside both masks, so the title and the
            // value are both reread.
            case io.loop.BR._all:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Example: property 19 sets 0x4. 0x4 & 0xd is nonzero, so the value text is rewritten.
            // 0x4 & 0xb is 0, so the title is left as it is.
            case 19:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            // Property 21 sets 0x2. That bit is only in the title mask 0xb, so only the title text
            // is refreshed.
            case 21:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        // Any other property id marks nothing dirty and returns false, so no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long detailItemDirtyFlags;
        synchronized (this) {
            detailItemDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        EventDetailItem detailItem = this.detailItem;
        String detailItemTitle = null;
        String detailItemValue = null;

        // 0xf is the union of all four bits. The two inner masks then decide which getter is
        // called, and a null item leaves that string null.
        if ((detailItemDirtyFlags & 0xfL) != 0) {
            if ((detailItemDirtyFlags & 0xdL) != 0) {
                if (detailItem != null) {
                    detailItemValue = detailItem.getValue();
                }
            }
            if ((detailItemDirtyFlags & 0xbL) != 0) {
                if (detailItem != null) {
                    detailItemTitle = detailItem.getTitle();
                }
            }
        }

        // The same masks guard the setters. A text whose bit is clear keeps its current content
        // instead of being set to null.
        if ((detailItemDirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, detailItemTitle);
        }
        if ((detailItemDirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(valueText, detailItemValue);
        }
    }
}
