/*
 * Binds one checkable venue row: venue image, name and formatted event count, an icon that shows a
 * check mark when the venue is in the collection and an add icon otherwise, and a spinner shown
 * while the item updates. setVenue registers the item at slot 0 and marks 0x1, and onChangeVenue
 * turns property callbacks 2 and 18 into bits 0x4 and 0x2. executeBindings snapshots and clears
 * the bits under the lock, then recomputes and writes only the groups whose masks match. A
 * property-18 change, for example, touches only visibility, clickability and the spinner.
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
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.collection.collection_venues.VenueItem;
import io.loop.presentation.widget.RoundedImageView;

public class CheckableVenueItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView checkIcon;
    private final RelativeLayout rootLayout;
    private final TextView eventsText;
    private final ProgressBar progressBar;
    public final TextView nameText;
    public final RoundedImageView venueImage;
    /**
     * Observed item. Null binds defaults: no image URL or name, zero events, the add icon and not
     * updating.
     */
    private VenueItem venue;
    /**
     * Bits: 0x1 is the venue item, 0x2 is property 18, 0x4 is property 2, and 0x8 is the full
     * rebind. Every mask in executeBindings() includes 0x8.
     */
    private long dirtyFlags = -1L;

    public CheckableVenueItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setVenue at index 0.
        super(bindingComponent, root, 1);
        // Six views: 0 root, 1 venue image, 2 name, 3 events text, 4 check icon, 5 spinner.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[4];
        this.checkIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventsText = (TextView) bindings[3];
        this.eventsText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.venueImage = (RoundedImageView) bindings[1];
        this.venueImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row shows defaults before any venue is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
            // Only id 7 is handled and routes to setVenue; the cast throws ClassCastException for
            // a value that is not a VenueItem, and other ids return false.
            case 7:
                setVenue((VenueItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVenue(VenueItem venue) {
        // Moves the property listener from the old item to the new one before storing it, so the
        // old item no longer marks this row dirty.
        updateRegistration(0, venue);
        this.venue = venue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVenue((VenueItem) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for the three ids it knows, which makes the change trigger a rebind. Id 0 sets
     * 0x1, which every mask includes, so the whole row refreshes. Other ids return false.
     */
    private boolean onChangeVenue(VenueItem venue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            // Read and clear together under the lock so bits set during this pass survive for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String venueImageUrl = null;
        String venueName = null;
        int venueEventCount = 0;
        VenueItem venueItem = this.venue;
        boolean rootClickable;
        int checkIconVisibility;
        Drawable checkIconDrawable;
        int progressBarVisibility;
        String venueEventsCount;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Image, name and event count are read only on 0x1 or 0x8, so a change inside the same
            // Venue shows only after setVenue, a whole-item change or invalidateAll.
            if ((dirtyFlags & 0x9L) != 0L) {
                Venue venueVenue;
                if (venueItem != null) {
                    // read venue.venue
                    venueVenue = venueItem.getVenue();
                } else {
                    venueVenue = null;
                }
                // A null venue leaves the URL and name null and the count at 0.
                if (venueVenue != null) {
                    venueImageUrl = venueVenue.getImage();
                    venueName = venueVenue.getName();
                    venueEventCount = venueVenue.getEventCount();
                }
                // Example: with 12 events the venue_events_count string is formatted with 12, and
                // with no venue it is formatted with 0.
                venueEventsCount = String.format(eventsText.getResources().getString(R.string.venue_events_count), venueEventCount);
            } else {
                venueName = null;
                venueImageUrl = null;
                venueEventsCount = null;
            }
            // The icon depends on isInCollection. It is re-read on a new item, on property 2 or on a
            // full rebind (0x1|0x4|0x8).
            if ((dirtyFlags & 0xdL) != 0L) {
                boolean inCollection;
                if (venueItem != null) {
                    inCollection = venueItem.isInCollection();
                } else {
                    inCollection = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (inCollection) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The check mark shows while in the collection and the add-to-collection icon shows
                // otherwise, so the icon is never left empty for a bound item.
                checkIconDrawable = inCollection ? getDrawableFromResource(checkIcon, R.drawable.ic_check_mark)
                        : getDrawableFromResource(checkIcon, R.drawable.ic_add_to_collection);
            } else {
                checkIconDrawable = null;
            }
            // Updating state is re-read on a new item, on property 18 or on a full rebind
            // (0x1|0x2|0x8). Updating hides the icon, shows the spinner and blocks taps.
            if ((dirtyFlags & 0xbL) != 0L) {
                boolean updating;
                if (venueItem != null) {
                    updating = venueItem.isUpdating();
                } else {
                    updating = false;
                }
                if ((dirtyFlags & 0xbL) != 0L) {
                    if (updating) {
                        dirtyFlags = 0x200L | (0x20L | dirtyFlags | 0x80L);
                    } else {
                        dirtyFlags = 0x100L | (0x10L | dirtyFlags | 0x40L);
                    }
                }
                rootClickable = !updating;
                // INVISIBLE rather than GONE keeps the icon's layout space while it is hidden.
                checkIconVisibility = updating ? View.INVISIBLE : View.VISIBLE;
                progressBarVisibility = updating ? View.VISIBLE : View.GONE;
            } else {
                rootClickable = false;
                progressBarVisibility = 0;
                checkIconVisibility = 0;
            }
        } else {
            // With no dirty bits every value defaults, but no write below runs because each one is
            // gated by a mask.
            venueEventsCount = null;
            rootClickable = false;
            venueImageUrl = null;
            progressBarVisibility = 0;
            checkIconVisibility = 0;
            venueName = null;
            checkIconDrawable = null;
        }
        // The three groups are written independently. Property 2 (0x4) passes only this 0xd gate
        // and swaps just the drawable.
        if ((dirtyFlags & 0xdL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(checkIcon, checkIconDrawable);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.checkIcon.setVisibility(checkIconVisibility);
            this.rootLayout.setClickable(rootClickable);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(eventsText, venueEventsCount);
            TextViewBindingAdapter.setText(this.nameText, venueName);
            // loadVenueIcon receives a null URL when there is no venue.
            ViewBindings.loadVenueIcon(this.venueImage, venueImageUrl);
        }
    }

    /**
     * Throws a RuntimeException naming the found tag unless the root is tagged
     * layout/list_item_checkable_venue_0.
     */
    public static CheckableVenueItemBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/list_item_checkable_venue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckableVenueItemBinding(bindingComponent, view);
    }
}
