/*
 * Binds the edit collection layout: a bottom sheet root, a content layout, a title, a close
 * button, a list and an included search bar. setCollection stores the collection, sets a flag bit
 * and requests a rebind. executeBindings then reads the collection's name, trims it when it is not
 * null, and writes it to the title. Every pass also runs the search bar's pending bindings. Flag
 * bits are 0x1 for a search bar change, 0x2 for a new collection and 0x4 for invalidate-all. Bits
 * 0x8 and 0x10 only mark branches inside one pass.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.EventCollection;
import io.loop.presentation.widget.BottomSheet;

public class EditCollectionBinding extends ViewDataBinding {

    /**
     * The searchbar include sits under the content view in slot 1, and its binding goes into slot
     * 3. close and list come from the id map as slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[]{"searchbar"}, new int[]{3}, new int[]{R.layout.searchbar});
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public final BottomSheet bottomSheet;
    public final ImageView closeButton;
    public final TextView title;
    public final RecyclerView list;
    public final SearchBarBinding searchBar;
    public final RelativeLayout content;
    private EventCollection mCollection;
    /**
     * Starts with every bit set, so the object counts as dirty before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EditCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, which is the search bar include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomSheet = (BottomSheet) bindings[0];
        this.bottomSheet.setTag(null);
        this.closeButton = (ImageView) bindings[4];
        // The title is found by its binding tag in slot 2, not by id, so its tag is cleared on the
        // next line.
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.list = (RecyclerView) bindings[5];
        this.searchBar = (SearchBarBinding) bindings[3];
        this.content = (RelativeLayout) bindings[1];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x6 mask, so the first pass writes the title even if no
            // collection was set.
            mDirtyFlags = 0x4L;
        }
        // Also resets the include, so the search bar rebinds on its next pass.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 :
                setCollection((EventCollection) variable);
                return true;
        }
        return false;
    }

    public void setCollection(EventCollection Collection) {
        // The field is written before the flag, so a pass triggered by the flag sees this
        // collection.
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings() pass reread the name.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id reports no change.
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(SearchBarBinding SearchBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Only marks a pass as pending; 0x1 is outside the 0x6 mask, so the title is
                    // not rewritten.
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
        String collectionCollectionName = null;
        boolean collectionCollectionNameEmpty = false;
        // Read once, so the whole pass works from the same collection.
        EventCollection collection = mCollection;

        // The mask 0x6 is 0x4 plus 0x2: invalidate-all or a new collection. A null collection
        // leaves the name null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (collection != null) {
                    // read collection.Name
                    collectionCollectionName = collection.getName();
                }


                // read collection.Name == null
                collectionCollectionNameEmpty = (collectionCollectionName) == (null);
            // The branch bits go only on the local copy and are never written back. 0x10 means the
            // name was null and 0x8 means it was not.
            if((dirtyFlags & 0x6L) != 0) {
                if(collectionCollectionNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        if (((dirtyFlags & 0x6L) != 0)) {
                // read collection.Name.trim()
                if ((dirtyFlags & 0x8L) != 0) {
                    // Trimming happens only in the 0x8 branch, so a null name is never
                    // dereferenced. For example, the name "  Jazz  " becomes "Jazz".
                    collectionCollectionName = collectionCollectionName.trim();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // When the name was null, null is passed to setText; otherwise the trimmed name is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, (collectionCollectionNameEmpty) ? (null) : (collectionCollectionName));
        }
                // Runs on every pass, whatever the flags.
                searchBar.executePendingBindings();
    }

    public static EditCollectionBinding inflate(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag string, throwing a RuntimeException
        // that shows the tag.
        if (!"layout/activity_edit_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditCollectionBinding(bindingComponent, view);
    }
}
