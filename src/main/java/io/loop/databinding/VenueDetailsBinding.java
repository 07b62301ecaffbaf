/*
 * Binds a Venue to a details screen: its name, icon image and banner image, and a follow button
 * whose background, start drawable and text depend on whether the venue is followed. setVenue
 * stores the venue, sets dirty bit 0x1 and requests a rebind, while invalidateAll() sets bit 0x2.
 * executeBindings() copies and clears the flags under the lock. When either bit is set, it reads
 * the venue and pushes the values to the views through binding adapters and ViewBindings loaders.
 * The toolbar, tab layout and view pager are only exposed as fields for callers to set up.
 */
package io.loop.databinding;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Venue;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.CustomFontTabLayout;
import io.loop.presentation.widget.RoundedImageView;
import io.loop.presentation.widget.VenueDetailsBottomSheet;

public class VenueDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 5 through 9. Slots 0 to 4 are the root and the four views written in
        // executeBindings(), and each of these has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.sheet, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.tabsDivider, 9);
    }
    // views
    public final VenueDetailsBottomSheet sheet;
    public final Button followButton;
    public final RelativeLayout detailsContainer;
    public final CustomFontTabLayout tabLayout;
    public final View tabsDivider;
    public final TextView nameText;
    public final Toolbar toolbar;
    public final RoundedImageView venueImage;
    public final ImageView backgroundImage;
    public final ViewPager viewPager;
    // variables
    private Venue mVenue;

    /**
     * Bit 0x1 means the venue changed and bit 0x2 means a full invalidation. Starting at -1 keeps
     * the binding pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public VenueDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.sheet = (VenueDetailsBottomSheet) bindings[0];
        this.sheet.setTag(null);
        this.followButton = (Button) bindings[3];
        this.followButton.setTag(null);
        // The id sheet resolves to this RelativeLayout in slot 6, while the field named sheet is
        // the root view in slot 0.
        this.detailsContainer = (RelativeLayout) bindings[6];
        this.tabLayout = (CustomFontTabLayout) bindings[7];
        this.tabsDivider = (View) bindings[9];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.venueImage = (RoundedImageView) bindings[4];
        this.venueImage.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 24 :
                // Variable id 24 routes to setVenue. A null value passes through the cast, but a
                // non-Venue object throws ClassCastException.
                setVenue((Venue) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    public void setVenue(Venue Venue) {
        this.mVenue = Venue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 24, the same id that setVariable routes here, before scheduling the
        // rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public Venue getVenue() {
        return mVenue;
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
        java.lang.String followedDrawableVenueFollowedButtonAndroidStringFollowedVenueFollowButton = null;
        java.lang.String venueBannerImage = null;
        java.lang.String venueImage = null;
        android.graphics.drawable.Drawable followedDrawableVenueFollowedButtonVenueFollowButton = null;
        boolean followedDrawableVenueIsFollowedVenueFollowedButtonVenueFollowButton = false;
        java.lang.String venueName = null;
        android.graphics.drawable.Drawable followedDrawableZero = null;
        // The field is read once into a local, so the whole pass uses one reference even if
        // setVenue runs meanwhile.
        Venue Venue = mVenue;
        boolean followedDrawableVenueFollow = false;


        // Either a venue change (0x1) or a full invalidation (0x2) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null venue leaves the name and image strings null and both followed flags
                // false, so the button takes its unfollowed look.
                if (Venue != null) {
                    // read venue.followed
                    followedDrawableVenueFollow = Venue.isFollowed();
                    // read venue.bannerImage
                    venueBannerImage = Venue.getBannerImage();
                    // read venue.image
                    venueImage = Venue.getImage();
                    // read venue.followed
                    followedDrawableVenueIsFollowedVenueFollowedButtonVenueFollowButton = Venue.isFollowed();
                    // read venue.name
                    venueName = Venue.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(followedDrawableVenueFollow) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(followedDrawableVenueIsFollowedVenueFollowedButtonVenueFollowButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read venue.followed ? ic_check_white_18dp : null
                    followedDrawableZero = followedDrawableVenueFollow ? getDrawableFromResource(this.followButton, R.drawable.ic_check_white_18dp) : null;

                    // read venue.followed ? bg_followed_button : bg_purple_gradient_button
                    followedDrawableVenueFollowedButtonVenueFollowButton = followedDrawableVenueFollow ? getDrawableFromResource(this.followButton, R.drawable.bg_followed_button) : getDrawableFromResource(this.followButton, R.drawable.bg_purple_gradient_button);

                    // read venue.followed ? followed : follow
                    followedDrawableVenueFollowedButtonAndroidStringFollowedVenueFollowButton = followedDrawableVenueIsFollowedVenueFollowedButtonVenueFollowButton ? this.followButton.getResources().getString(R.string.followed) : this.followButton.getResources().getString(R.string.follow);
        }
        // Worked case: a followed venue gives the bg_followed_button background, the check icon as
        // start drawable and the followed string. An unfollowed or null venue gives
        // bg_purple_gradient_button, no start drawable and the follow string.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followedDrawableVenueFollowedButtonVenueFollowButton);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.followButton, followedDrawableZero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followedDrawableVenueFollowedButtonAndroidStringFollowedVenueFollowButton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, venueName);
            // The image strings, which may be null, go to the ViewBindings loaders instead of
            // being set on the views directly.
            ViewBindings.loadVenueIcon(this.venueImage, venueImage);
            ViewBindings.loadVenueBanner(this.backgroundImage, venueBannerImage);
        }
    }

    public static VenueDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before any view is cast.
        if (!"layout/activity_venue_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VenueDetailsBinding(bindingComponent, view);
    }
}
