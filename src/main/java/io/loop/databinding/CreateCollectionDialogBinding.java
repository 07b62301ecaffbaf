/*
 * Holds typed references to a dialog layout with a text input for a collection name and cancel and
 * create buttons, all found once through mapBindings in the constructor. No data is bound:
 * setVariable and onFieldChange both return false, and executeBindings() only clears the dirty bit
 * that invalidateAll() sets. The static bind() checks the root view's layout tag before
 * constructing, so the binding attaches only to a matching view.
 */
package io.loop.databinding;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.loop.R;

public class CreateCollectionDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the five-element bindings array. Slot 0 is the root and has
     * no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tilCollectionName, 1);
        sViewsWithIds.put(R.id.collectionName, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.createCollection, 4);
    }
    // views
    public final Button cancel;
    public final TextInputEditText collectionName;
    public final Button createCollection;
    private final LinearLayout rootLayout;
    public final TextInputLayout tilCollectionName;

    /**
     * A value of -1 sets every bit, so the binding reports pending work until its first pass
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public CreateCollectionDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (Button) bindings[3];
        this.collectionName = (TextInputEditText) bindings[2];
        this.createCollection = (Button) bindings[4];
        // The root LinearLayout stays private because callers reach it through the binding's root
        // view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tilCollectionName = (TextInputLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CreateCollectionDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A different tag, or a null tag, makes bind() throw before any view is cast to the wrong
        // type.
        if (!"layout/dialog_create_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateCollectionDialogBinding(bindingComponent, view);
    }
}
