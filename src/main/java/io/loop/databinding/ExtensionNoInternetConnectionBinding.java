/*
 * Data binding for the no-internet layout: a root LinearLayout takes its width and height from the
 * bound CollectionItemState, and a button takes its click listener. Setters and field-change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later copies and
 * clears the bits and updates only the view properties whose bits were set. The item is registered
 * as an observable, so changes to its own properties trigger partial rebinds.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.loop.R;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;

public class ExtensionNoInternetConnectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayout root;
    private final Button button;

    private CollectionItemState item;
    // bit 0: item, bit 1: its width, bit 2: its height, bit 3: rebind everything
    private long dirtyFlags = -1L;

    public ExtensionNoInternetConnectionBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
        switch (variableId) {
            // Only variable id 7 is accepted; any other id returns false and leaves the binding
            // untouched.
            case 7:
                setItem((CollectionItemState) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(CollectionItemState item) {
        // Registering the item at local field 0 routes its property changes to onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CollectionItemState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CollectionItemState item, int fieldId) {
        switch (fieldId) {
            // Field 13 sets 0x4, which matches mask 0xd but not 0xb or 0x9, so only the height is
            // redone; field 14 sets 0x2, which matches only 0xb, so only the width is redone.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            case 13:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 14:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float width = 0;
        boolean itemFullWidth = false;
        CollectionItemState item = this.item;
        float height = 0;
        boolean itemFullHeight = false;
        android.view.View.OnClickListener itemClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // After setItem the flags are 1, and 1 & 0xb is nonzero, so the width is recomputed;
            // invalidateAll's 8 passes every mask in the same way.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        itemFullWidth = item.isMatchWidth();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemFullWidth) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // A null item leaves itemFullWidth false, so the width falls back to the
                    // wrap_content dimension.
                    width = itemFullWidth ? this.root.getResources().getDimension(R.dimen.match_parent) : this.root.getResources().getDimension(R.dimen.wrap_content);
            }
            // The click listener depends only on the item itself, so it uses mask 0x9 and ignores
            // the width and height bits.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        itemClickListener = item.clickListener;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        itemFullHeight = item.isMatchHeight();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemFullHeight) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Height follows the same rule as width: the match_parent dimension when
                    // isMatchHeight is true, otherwise wrap_content, including for a null item.
                    height = itemFullHeight ? this.root.getResources().getDimension(R.dimen.match_parent) : this.root.getResources().getDimension(R.dimen.wrap_content);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setWidth(this.root, width);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setHeight(this.root, height);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item clears the button's listener.
            this.button.setOnClickListener(itemClickListener);
        }
    }

    public static ExtensionNoInternetConnectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws instead of binding.
        if (!"layout/extension_no_internet_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionNoInternetConnectionBinding(bindingComponent, view);
    }
}
