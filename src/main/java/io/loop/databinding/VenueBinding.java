/*
 * Renders a Venue row with a name, an event count text, an icon and a follow button. The button's
 * background, text and start drawable all depend on the venue's followed state. setVenue, or
 * setVariable with id 7, sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the
 * venue once, derives every text and drawable, and applies them in a single block when either bit
 * is set.
 */
package io.loop.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.RoundedImageView;

public class VenueBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button followButton;
    public final RoundedImageView venueImage;
    private final RelativeLayout venueContainer;
    private final TextView eventCountText;
    private final TextView nameText;
    private Venue venue;
    private long dirtyFlags = -1L;

    public VenueBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: container 0, image 1, name 2, event count 3 and follow button 4.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);

        this.followButton = (Button) bindings[4];
        this.followButton.setTag(null);
        this.venueContainer = (RelativeLayout) bindings[0];
        this.venueContainer.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.eventCountText = (TextView) bindings[3];
        this.eventCountText.setTag(null);
        this.venueImage = (RoundedImageView) bindings[1];
        this.venueImage.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
        // The venue is stored without observation, so a change to its followed state needs another
        // setVenue call before the button updates.
        this.venue = venue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static VenueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_venue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VenueBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field id.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long venueDirtyFlags;
        synchronized (this) {
            venueDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable followButtonBackground = null;
        String eventCountTextText = null;
        String venueImage = null;
        // These defaults apply when the venue is null: a count of 0, a null name and image, and
        // not followed, so the button shows its unfollowed styling.
        int venueEventCount = 0;
        String venueName = null;
        boolean venueFollowed = false;

        Venue venue = this.venue;
        Drawable followButtonDrawable = null;
        String followButtonText = null;

        if ((venueDirtyFlags & 0x3L) != 0) {
            if (venue != null) {
                venueEventCount = venue.getEventCount();
                venueImage = venue.getImage();
                venueName = venue.getName();
                venueFollowed = venue.isFollowed();
            }

            if ((venueDirtyFlags & 0x3L) != 0) {
                if (venueFollowed) {
                    venueDirtyFlags |= 0x8L | 0x20L | 0x80L;
                } else {
                    venueDirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }

            // The venue_events_count resource is used as a String.format pattern with the boxed
            // count. Example: a count of 3 is substituted into the pattern's placeholder, and a
            // null venue still produces the text for 0.
            eventCountTextText = String.format(this.eventCountText.getResources().getString(R.string.venue_events_count),
                    Integer.valueOf(venueEventCount));

            // A followed venue gets bg_followed_button, and any other venue gets
            // bg_purple_gradient_button.
            if (venueFollowed) {
                followButtonBackground = getDrawableFromResource(this.followButton, R.drawable.bg_followed_button);
            } else {
                followButtonBackground = getDrawableFromResource(this.followButton, R.drawable.bg_purple_gradient_button);
            }

            if (venueFollowed) {
                followButtonText = this.followButton.getResources().getString(R.string.followed);
            } else {
                followButtonText = this.followButton.getResources().getString(R.string.follow);
            }
            // Only a followed venue gets a check icon. The null drawable clears the start icon
            // when the venue is not followed.
            if (venueFollowed) {
                followButtonDrawable = getDrawableFromResource(this.followButton, R.drawable.ic_check_white_18dp);
            } else {
                followButtonDrawable = null;
            }
        }

        if ((venueDirtyFlags & 0x3L) != 0) {
            // Background, start drawable and text are all written on every pass, so the button
            // always reflects the current followed value.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.followButton, followButtonDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, venueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventCountText, eventCountTextText);
            // The image string is passed as it is, including null when there is no venue.
            ViewBindings.loadVenueIcon(this.venueImage, venueImage);
        }
    }
}
