/*
 * Sizes a loading placeholder's root FrameLayout from a LoadingItem: width and height each become
 * either the match_parent or the wrap_content dimension resource. setItem stores the item and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings reads both flags and applies both
 * sizes when either bit is set. The item is not observed, so changes inside it show only after
 * setItem or invalidateAll is called again.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import io.loop.R;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;

public class ExtensionLoadingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The progress bar is found by its id loading at index 1 rather than by a binding tag, so no
     * setTag(null) is applied to it below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
    }

    public final ProgressBar progressBar;
    private final FrameLayout container;
    private LoadingItem mItem;
    private long mDirtyFlags = -1L;

    public ExtensionLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: nothing is registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
            setItem((LoadingItem) variable);
        break;
        default:
            variableSet = false;
        break;
        }
        return variableSet;
    }

    public void setItem(LoadingItem Item) {
        // There is no updateRegistration call here, so the item is held but its own changes are
        // not watched.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float matchHeight = 0;
        boolean itemMatchWidth = false;
        boolean itemMatchHeight = false;
        float matchWidth = 0;
        LoadingItem item = this.mItem;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves both flags false, so the container falls back to the
                // wrap_content dimension in both directions.
                if (item != null) {
                        // read Item.matchWidth
                        itemMatchWidth = item.isMatchWidth();
                        // read Item.matchHeight
                        itemMatchHeight = item.isMatchHeight();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                        if (itemMatchWidth) {
                                dirtyFlags |= 0x8L;
                        } else {
                                dirtyFlags |= 0x4L;
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        if (itemMatchHeight) {
                                dirtyFlags |= 0x20L;
                        } else {
                                dirtyFlags |= 0x10L;
                        }
                }

                // read Item.matchWidth ? @dimen/match_parent : @dimen/wrap_content
                matchWidth = (itemMatchWidth) ? this.container.getResources().getDimension(R.dimen.match_parent) : this.container.getResources().getDimension(R.dimen.wrap_content);
                // read Item.matchHeight ? @dimen/match_parent : @dimen/wrap_content
                matchHeight = (itemMatchHeight) ? this.container.getResources().getDimension(R.dimen.match_parent) : this.container.getResources().getDimension(R.dimen.wrap_content);
        }

        // Both sizes are written together whenever either bit is set; the dimension resources
        // arrive as floats.
        if ((dirtyFlags & 0x3L) != 0) {

                io.loop.presentation.binding.ViewBindings.setWidth(this.container, matchWidth);
                io.loop.presentation.binding.ViewBindings.setHeight(this.container, matchHeight);
        }
    }
    public static ExtensionLoadingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted; any other tag throws.
        if (!"layout/extension_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionLoadingBinding(bindingComponent, view);
    }
}
