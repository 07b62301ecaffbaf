/*
 * Binds a collection row that shows the collection's trimmed name and hands the whole item to
 * ViewBindings.bindCollection to fill the nested events list. setCollection stores the item and
 * marks 0x1, and invalidateAll marks 0x2. executeBindings writes both the title and the list
 * whenever either bit is set. The item is not observed for property changes, so updates inside it
 * show only after another setCollection or invalidateAll.
 */
package io.loop.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.presentation.collection.list.CollectionItem;
import io.loop.presentation.binding.ViewBindings;
import io.loop.domain.model.EventCollection;

public class CollectionWithEventsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The see-all button and divider carry no bound values and are found by id at indexes 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seeAllButton, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public final View divider;
    public final RecyclerView eventsList;
    private final RelativeLayout rootLayout;
    public final TextView seeAllButton;
    public final TextView titleText;
    private CollectionItem collection;
    /**
     * 0x1 is a new item and 0x2 a full rebind. 0x4 and 0x8 are set only on the local copy, to mark
     * a present or absent name.
     */
    private long dirtyFlags = -1L;

    public CollectionWithEventsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // Five views: 0 root, 1 title, 2 events list, 3 see-all button, 4 divider. Only the three
        // views found by tag have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.divider = (View) bindings[4];
        this.eventsList = (RecyclerView) bindings[2];
        this.eventsList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seeAllButton = (TextView) bindings[3];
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
                // Only id 7 maps to setCollection; the cast throws ClassCastException for any
                // other type, and other ids return false.
                setCollection((CollectionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCollection(CollectionItem collection) {
        this.collection = collection;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        boolean collectionNameNull = false;
        String titleValue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CollectionItem collection = this.collection;
        String collectionName;
        if ((dirtyFlags & 0x3L) != 0L) {
            EventCollection collectionCollection;
            // Walks collection.collection.name and stops at the first null, so a missing item or
            // inner collection binds a null title.
            if (collection != null) {
                // read collection.collection
                collectionCollection = collection.collection;
            } else {
                collectionCollection = null;
            }
            if (collectionCollection != null) {
                // read collection.collection.name
                collectionName = collectionCollection.getName();
            } else {
                collectionName = null;
            }
            if (collectionName == null) {
                collectionNameNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (collectionNameNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            collectionName = null;
        }
        // read collection.collection.name == null ? null : collection.collection.name.trim()
        String collectionNameTrim = (dirtyFlags & 0x4L) != 0L && collectionName != null ? collectionName.trim() : null;
        if ((dirtyFlags & 0x3L) != 0L && !collectionNameNull) {
            titleValue = collectionNameTrim;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            // bindCollection receives the item even when it is null, and it is called every time
            // the title is written.
            ViewBindings.bindCollection(this.eventsList, collection);
        }
    }

    /**
     * Throws unless the root is tagged layout/list_item_collection_with_events_0.
     */
    public static CollectionWithEventsItemBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/list_item_collection_with_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionWithEventsItemBinding(bindingComponent, view);
    }
}
