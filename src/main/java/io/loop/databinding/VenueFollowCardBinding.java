/*
 * Fills a venue card in a list with the venue's name, address, formatted event count and icon.
 * setVenue stores the venue and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * rebuilds all four outputs whenever either bit is set. The checkmark, its container and the
 * follow progress bar are looked up by id and exposed, but they are never written here.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.RoundedImageView;

public class VenueFollowCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id take indexes 5 to 7, after the five tagged views at 0 to 4.
        sViewsWithIds.put(R.id.checkmarkContainer, 5);
        sViewsWithIds.put(R.id.checkmark, 6);
        sViewsWithIds.put(R.id.followProgress, 7);
    }
    // views
    public final ImageView checkmark;
    public final FrameLayout checkmarkContainer;
    public final TextView addressText;
    public final ProgressBar followProgress;
    private final CardView card;
    private final TextView eventsCount;
    public final TextView nameText;
    public final RoundedImageView image;
    // variables
    private Venue venue;
    // state
    private long mDirtyFlags = -1L;

    public VenueFollowCardBinding(DataBindingComponent bindingComponent, View root) {
        // No observed slots: the venue is a plain field, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.checkmark = (ImageView) bindings[6];
        this.checkmarkContainer = (FrameLayout) bindings[5];
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.followProgress = (ProgressBar) bindings[7];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.eventsCount = (TextView) bindings[4];
        this.eventsCount.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all variables and included bindings as dirty, which requires that they
     * be re-bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Starts a full rebind; bit 2 is inside the 0x3 mask that executeBindings uses.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 7 is the venue's variable id here; other ids return false.
            case 7:
                setVenue((Venue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setVenue(Venue venue) {
        this.venue = venue;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Lets anything observing this binding see that property 7 changed.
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
        String stringValueOfEventCountJavaLangString = null;
        int venueEventCount = 0;
        String venueAddress = null;
        String venueImage = null;
        String venueName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        Venue venue = this.venue;


        // A null venue leaves the count at 0 and the strings null. The card then shows the format
        // string applied to 0 and an empty name and address, and loadVenueIcon receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (venue != null) {
                    // read venue.eventCount
                    venueEventCount = venue.getEventCount();
                    // read venue.image
                    venueImage = venue.getImage();
                    // read venue.address
                    venueAddress = venue.getAddress();
                    // read venue.name
                    venueName = venue.getName();
                }


                // format the event count with the venue_events_count string
                stringValueOfEventCountJavaLangString = String.format(eventsCount.getResources().getString(R.string.venue_events_count), venueEventCount);
        }
        // Uses the same mask as the reads, so views are written only in a pass that also read the
        // venue again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, venueAddress);
            TextViewBindingAdapter.setText(this.eventsCount, stringValueOfEventCountJavaLangString);
            TextViewBindingAdapter.setText(this.nameText, venueName);
            // The icon is passed through ViewBindings.loadVenueIcon as the raw image string rather
            // than set directly.
            ViewBindings.loadVenueIcon(this.image, venueImage);
        }
    }
    public static VenueFollowCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/list_item_venue_follow_card_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VenueFollowCardBinding(bindingComponent, view);
    }
}
