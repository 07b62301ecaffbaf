/*
 * Binds a CollectionItemState to a card whose button forwards clicks to the item's clickListener.
 * setItem registers the item in the single observer slot, so a whole-object change on the item
 * marks bit 0x1 through onFieldChange and requests a rebind. executeBindings then reads the
 * listener and assigns it to the button whenever the item bit or the full-rebind bit 0x2 is set.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;

public class ExtensionEmptyCollectionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final android.support.v7.widget.CardView card;
    private final Button button;
    private CollectionItemState mItem;
    /**
     * Starts at -1 and is narrowed to 0x2 by the constructor's invalidateAll. It is guarded by the
     * lock on this.
     */
    private long mDirtyFlags = -1L;

    public ExtensionEmptyCollectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, used by setItem for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is full rebind and 0x1 the item bit. executeBindings() tests both with the mask
            // 0x3.
            mDirtyFlags = 0x2L;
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
        // Registering before storing moves observation from the previous item to this one; a null
        // item only drops the old registration.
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
            // Only fieldId 0, a whole-object change, counts here; notifications for single
            // properties of the item return false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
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
        android.view.View.OnClickListener itemClickListener = null;
        CollectionItemState item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item yields a null listener, which removes any click handler from the
                // button.
                if (item != null) {
                        // read Item.clickListener
                        itemClickListener = item.clickListener;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.button.setOnClickListener(itemClickListener);
        }
    }
    public static ExtensionEmptyCollectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if (!"layout/extension_empty_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionEmptyCollectionBinding(bindingComponent, view);
    }

}
