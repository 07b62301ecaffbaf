/*
 * Binds a plain collection row whose only bound value is the collection name, trimmed, into the
 * title. setCollection stores the collection and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings writes the title whenever either bit is set. The collection is not observed, so
 * later changes inside it appear only after another setCollection or invalidateAll.
 */
package io.loop.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.EventCollection;

public class CollectionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The edit button has no bound value, so it is found by id at index 2 instead of by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit, 2);
    }

    public final ImageView editButton;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private EventCollection item;
    /**
     * 0x1 is a new collection and 0x2 a full rebind. 0x4 and 0x8 mark a present or absent name,
     * and only on the local copy.
     */
    private long dirtyFlags = -1L;

    public CollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing here registers for property callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Indexes: 0 root, 1 title, 2 edit button. The edit button is the only view whose tag is
        // not cleared.
        this.editButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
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
                // The cast throws ClassCastException for a value that is not an EventCollection;
                // ids other than 7 return false.
                setCollection((EventCollection) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCollection(EventCollection collection) {
        this.item = collection;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the zero observed slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean itemNameNull = false;
        String titleValue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventCollection item = this.item;
        String itemName;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
            } else {
                itemName = null;
            }
            // A null collection and a null name both bind null text.
            if (itemName == null) {
                itemNameNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (itemNameNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemNameNull = false;
            itemName = null;
        }
        // read item.name == null ? null : item.name.trim()
        String itemNameTrim = (dirtyFlags & 0x4L) != 0L && itemName != null ? itemName.trim() : null;
        if ((dirtyFlags & 0x3L) != 0L && !itemNameNull) {
            titleValue = itemNameTrim;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    /**
     * Throws unless the root is tagged layout/list_item_collection_0.
     */
    public static CollectionItemBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/list_item_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionItemBinding(bindingComponent, view);
    }
}
