/*
 * Shows a no-favorites placeholder whose root LinearLayout is sized from a CollectionItemState and
 * whose button forwards clicks to the item's clickListener. setItem registers the item in observer
 * slot 0. onChangeItem maps a whole-object change to bit 0x1 and field ids 14 and 13 to bits 0x2
 * and 0x4, with 0x8 as full rebind. executeBindings recomputes only what the set bits reach: width
 * under mask 0xB, height under 0xD, the listener under 0x9. A change to one property therefore
 * leaves the other view settings untouched.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import io.loop.R;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;

public class ExtensionNoFavoriteEventsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final Button button;
    private CollectionItemState mItem;
    /**
     * Starts at -1; invalidateAll replaces it with 0x8, which every mask in executeBindings
     * includes.
     */
    private long mDirtyFlags = -1L;

    public ExtensionNoFavoriteEventsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setItem((CollectionItemState) variable);
            break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CollectionItemState Item) {
        // Switches observation to the new item; null only drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CollectionItemState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CollectionItemState Item, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is in all three masks, so a whole-object change refreshes width, height and
            // listener.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 is only in 0xB, so id 14 refreshes the width alone. Id 13 below sets 0x4,
            // found only in 0xD, for the height.
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemMatchWidth = false;
        android.view.View.OnClickListener itemClickListener = null;
        boolean itemMatchHeight = false;
        CollectionItemState item = this.mItem;
        float matchWidth = 0;
        float matchHeight = 0;


        // Worked case: an id 13 change leaves 0x4. 0x4 & 0xB and 0x4 & 0x9 are 0, while 0x4 & 0xD
        // is not, so only setHeight runs.
        if ((dirtyFlags & 0xFL) != 0) {


                if ((dirtyFlags & 0xBL) != 0) {

                        // A null item leaves the width flag false, so the wrap_content dimension
                        // is used; the height below falls back the same way.
                        if (item != null) {
                                // read Item.matchWidth
                                itemMatchWidth = item.isMatchWidth();
                        }


                        if ((dirtyFlags & 0xBL) != 0) {
                                if (itemMatchWidth) {
                                        dirtyFlags |= 0x20L;
                                } else {
                                        dirtyFlags |= 0x10L;
                                }
                        }

                        // read Item.matchWidth ? @dimen/match_parent : @dimen/wrap_content
                        matchWidth = (itemMatchWidth) ? this.container.getResources().getDimension(R.dimen.match_parent) : this.container.getResources().getDimension(R.dimen.wrap_content);
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        // A null item gives a null listener, which clears the button's click
                        // handler.
                        if (item != null) {
                                // read Item.clickListener
                                itemClickListener = item.clickListener;
                        }
                }
                if ((dirtyFlags & 0xDL) != 0) {

                        if (item != null) {
                                // read Item.matchHeight
                                itemMatchHeight = item.isMatchHeight();
                        }


                        if ((dirtyFlags & 0xDL) != 0) {
                                if (itemMatchHeight) {
                                        dirtyFlags |= 0x80L;
                                } else {
                                        dirtyFlags |= 0x40L;
                                }
                        }

                        // read Item.matchHeight ? @dimen/match_parent : @dimen/wrap_content
                        matchHeight = (itemMatchHeight) ? this.container.getResources().getDimension(R.dimen.match_parent) : this.container.getResources().getDimension(R.dimen.wrap_content);
                }
        }

        if ((dirtyFlags & 0xBL) != 0) {

                io.loop.presentation.binding.ViewBindings.setWidth(this.container, matchWidth);
        }
        if ((dirtyFlags & 0xDL) != 0) {

                io.loop.presentation.binding.ViewBindings.setHeight(this.container, matchHeight);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.button.setOnClickListener(itemClickListener);
        }
    }
    public static ExtensionNoFavoriteEventsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted; any other tag throws before the binding
        // is built.
        if (!"layout/extension_no_favorite_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionNoFavoriteEventsBinding(bindingComponent, view);
    }

}
