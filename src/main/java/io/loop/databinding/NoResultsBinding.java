/*
 * Data binding for the no-results layout: a single TextView takes its width and height from the
 * bound LoadingItem. setItem sets a dirty bit and requests a rebind. executeBindings copies and
 * clears the flags and, if any were set, sizes the text view. The item is not registered as an
 * observable, so later changes to its properties take effect only on the next setItem or
 * invalidateAll.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.loop.R;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;

public class NoResultsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    public final TextView text;

    private LoadingItem item;
    // bit 0: item, bit 1: rebind everything
    private long dirtyFlags = -1L;

    public NoResultsBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields means nothing inside the item is watched.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 1, includes, viewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone still passes the 0x3 mask, so the first pass sizes the view even before
            // an item is set.
            dirtyFlags = 2L;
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
            case 7:
                setItem((LoadingItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(LoadingItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float width = 0;
        boolean itemFullWidth = false;
        LoadingItem item = this.item;
        float height = 0;
        boolean itemFullHeight = false;

        // Width and height share one mask, 0x3: any dirty bit recomputes both, so they are always
        // set together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemFullWidth = item.isMatchWidth();
                    itemFullHeight = item.isMatchHeight();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFullWidth) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFullHeight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // With a null item both flags stay false, and the text view gets the wrap_content
                // dimension for each side.
                width = itemFullWidth ? this.text.getResources().getDimension(R.dimen.match_parent) : this.text.getResources().getDimension(R.dimen.wrap_content);
                height = itemFullHeight ? this.text.getResources().getDimension(R.dimen.match_parent) : this.text.getResources().getDimension(R.dimen.wrap_content);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setWidth(this.text, width);
            ViewBindings.setHeight(this.text, height);
        }
    }

    public static NoResultsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag can be bound; any other view throws.
        if (!"layout/extension_no_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoResultsBinding(bindingComponent, view);
    }
}
