/*
 * Binds one checkable collection row: a venue photo strip, the trimmed collection name, a
 * formatted venue count, a check mark for the selected state, and a spinner that replaces the
 * check icon and blocks taps while the item is pending. setItem stores the item, registers it for
 * property callbacks, marks bit 0x1 and asks for a rebind, and onChangeItem turns each property
 * callback into its own dirty bit. executeBindings later snapshots and clears those bits under the
 * lock, recomputes only the values whose masks match, and writes them to the six mapped views.
 * Every mask also includes 0x20, the full-rebind bit that invalidateAll sets.
 */
package io.loop.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.collection.add_to_collection.CollectionItem;
import io.loop.presentation.widget.SectionImageView;

import java.util.List;

public class CheckableCollectionItemBinding extends ViewDataBinding {

    /**
     * No included layouts and no views located only by id, so all six views are found through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView checkIcon;
    private final RelativeLayout rootLayout;
    private final TextView nameText;
    private final TextView countText;
    private final ProgressBar progressBar;
    public final SectionImageView sectionImage;
    /**
     * Observed item. Null is allowed and binds defaults: no name, a count of 0, no check mark and
     * not pending.
     */
    private CollectionItem item;
    /**
     * Dirty bits: 0x1 is a new item or whole-item change, 0x2 pending, 0x4 venues, 0x8 venue
     * count, 0x10 selected and 0x20 full rebind. Bits 0x40 and up are only ever set on the local
     * copy inside executeBindings. The -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public CheckableCollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and setItem uses slot 0.
        super(bindingComponent, root, 1);
        // Indexes: 0 root, 1 photo strip, 2 name, 3 count, 4 check icon, 5 spinner.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[4];
        this.checkIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.sectionImage = (SectionImageView) bindings[1];
        this.sectionImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind so a freshly inflated row shows defaults even before setItem is
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough: every mask in executeBindings() includes 0x20 and so
            // every view is rebound.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or observed change.
            return dirtyFlags != 0;
        }
    }

    /**
     * Only id 7 is handled and routes to setItem; the cast throws ClassCastException if the value
     * is not a CollectionItem. Any other id returns false, telling the caller that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setItem((CollectionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(CollectionItem item) {
        // Registering first moves the property listener from the old item to the new one at slot
        // 0, so a replaced item stops marking this row dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Setting 0x1 alone is enough for a new item, because every mask in executeBindings
        // includes 0x1.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CollectionItem) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id from the item to one dirty bit and returns true so the change triggers a
     * rebind; unknown ids return false and leave the row alone. Id 0 is the whole-object change
     * and sets 0x1, which rebinds every view.
     */
    private boolean onChangeItem(CollectionItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // venues
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // selected
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // pending
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // venue count
            case 25: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives during binding
            // sets fresh bits that are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<Venue> itemVenues = null;
        CollectionItem item = this.item;
        boolean itemCollectionNameNull;
        int checkIconVisibility;
        int progressBarVisibility;
        String itemsCountText;
        Drawable checkIconDrawable;
        String itemCollectionName;
        boolean rootClickable;
        // 0x3f covers every stored bit. If none is set, all values take defaults and no view is
        // touched, since each write below is gated by its own mask.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Venues are re-read for 0x1, 0x4 or 0x20; a null item gives showPhotos a null list.
            if ((dirtyFlags & 0x25L) != 0L && item != null) {
                // read item.venues
                itemVenues = item.getVenues();
            } else {
                itemVenues = null;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                boolean itemPending;
                if (item != null) {
                    // read item.pending
                    itemPending = item.isPending();
                } else {
                    itemPending = false;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    if (itemPending) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L;
                    }
                }
                // Pending true gives an INVISIBLE check icon (its space kept), a VISIBLE spinner
                // and a row that cannot be clicked; false gives VISIBLE, GONE and clickable.
                checkIconVisibility = itemPending ? View.INVISIBLE : View.VISIBLE;
                rootClickable = !itemPending;
                progressBarVisibility = itemPending ? View.VISIBLE : View.GONE;
            } else {
                checkIconVisibility = 0;
                rootClickable = false;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                // read item.venueCount
                int itemVenueCount = item != null ? item.getVenueCount() : 0;
                // Formats the collection_items string with the venue count; a null item formats it
                // with 0.
                itemsCountText = String.format(countText.getResources().getString(R.string.collection_items), itemVenueCount);
            } else {
                itemsCountText = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                boolean itemSelected;
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                } else {
                    itemSelected = false;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (itemSelected) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Only a selected item gets the check mark; an unselected one sets a null
                // drawable, which clears a mark left from a previous bind.
                if (itemSelected) {
                    checkIconDrawable = getDrawableFromResource(checkIcon, R.drawable.ic_check_mark);
                } else {
                    checkIconDrawable = null;
                }
            } else {
                checkIconDrawable = null;
            }
            // The name is re-read only on 0x21. No single-property bit covers it, so a rename
            // inside the same item shows only after setItem, a whole-item change or invalidateAll.
            if ((dirtyFlags & 0x21L) != 0L) {
                CollectionSources item_venue;
                if (item != null) {
                    // read item.venue
                    item_venue = item.venue;
                } else {
                    item_venue = null;
                }
                EventCollection itemCollection;
                if (item_venue != null) {
                    // read item.venue.collection
                    itemCollection = item_venue.collection;
                } else {
                    itemCollection = null;
                }
                if (itemCollection != null) {
                    // read item.venue.collection.name
                    itemCollectionName = itemCollection.getName();
                } else {
                    itemCollectionName = null;
                }
                itemCollectionNameNull = itemCollectionName == null;
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (itemCollectionNameNull) {
                        // 0x400 marks a present name and gates the trim below; 0x800 marks an
                        // absent one.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                itemCollectionName = null;
                itemCollectionNameNull = false;
            }
        } else {
            progressBarVisibility = 0;
            itemCollectionName = null;
            itemCollectionNameNull = false;
            checkIconDrawable = null;
            checkIconVisibility = 0;
            itemsCountText = null;
            rootClickable = false;
        }

        // read item.venue.collection.name == null ? null : item.venue.collection.name.trim()
        String itemVenueCollectionName = (dirtyFlags & 0x400L) != 0L && itemCollectionName != null ? itemCollectionName.trim() : null;
        if ((dirtyFlags & 0x21L) != 0L) {
            if (itemCollectionNameNull) {
                itemVenueCollectionName = null;
            }
        } else {
            itemVenueCollectionName = null;
        }
        // Each write uses the same mask as the value it writes, so a selected-only change (0x10)
        // passes just this gate and updates only the check drawable.
        if ((dirtyFlags & 0x31L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(checkIcon, checkIconDrawable);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            this.checkIcon.setVisibility(checkIconVisibility);
            this.rootLayout.setClickable(rootClickable);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, itemVenueCollectionName);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, itemsCountText);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            ViewBindings.showPhotos(this.sectionImage, itemVenues);
        }
    }

    /**
     * Accepts only a root tagged layout/list_item_checkable_collection_0. Any other tag throws, so
     * a view from another layout is never read with this index map.
     */
    public static CheckableCollectionItemBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/list_item_checkable_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckableCollectionItemBinding(bindingComponent, view);
    }
}
