/*
 * Shows a venue's contact card and hides each row whose value is missing. setVenue stores the
 * venue and sets dirty bit 1, and invalidateAll sets bit 2. On either bit, executeBindings reads
 * the phone number, address and URL from the venue and tests each with TextUtils.isEmpty, then
 * sets row and divider visibility plus the address and phone text. The venue is not registered as
 * an observed object, so later changes inside the same Venue reach the views only after setVenue
 * or invalidateAll is called again.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Venue;

public class VenueContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id: the labels and the website and email texts get indexes 8 to 13, and
        // executeBindings never writes them.
        sViewsWithIds.put(R.id.websiteLabel, 8);
        sViewsWithIds.put(R.id.venueWebsite, 9);
        sViewsWithIds.put(R.id.phoneLabel, 10);
        sViewsWithIds.put(R.id.emailLabel, 11);
        sViewsWithIds.put(R.id.venueEmail, 12);
        sViewsWithIds.put(R.id.addressLabel, 13);
    }
    // views
    public final RelativeLayout addressRow;
    public final TextView addressLabel;
    public final TextView emailLabel;
    private final CardView card;
    private final View divider;
    private final View phoneDivider;
    public final RelativeLayout phoneRow;
    public final TextView phoneLabel;
    public final TextView addressText;
    public final TextView venueEmail;
    public final TextView phoneText;
    public final TextView venueWebsite;
    public final RelativeLayout websiteRow;
    public final TextView websiteLabel;
    // variables
    private Venue venue;
    // state
    private long mDirtyFlags = -1L;

    public VenueContactBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots: the venue is held as a plain field, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // 14 views: indexes 0 to 7 carry binding tags, and 8 to 13 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.addressRow = (RelativeLayout) bindings[6];
        this.addressRow.setTag(null);
        this.addressLabel = (TextView) bindings[13];
        this.emailLabel = (TextView) bindings[11];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.phoneDivider = (View) bindings[5];
        this.phoneDivider.setTag(null);
        this.phoneRow = (RelativeLayout) bindings[3];
        this.phoneRow.setTag(null);
        this.phoneLabel = (TextView) bindings[10];
        this.addressText = (TextView) bindings[7];
        this.addressText.setTag(null);
        this.venueEmail = (TextView) bindings[12];
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.venueWebsite = (TextView) bindings[9];
        this.websiteRow = (RelativeLayout) bindings[1];
        this.websiteRow.setTag(null);
        this.websiteLabel = (TextView) bindings[8];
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
            // Bit 2 marks a full invalidation. Both bits fall inside the 0x3 mask, so either one
            // triggers a complete rebind.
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
            // 24 is the venue's variable id; other ids return false.
            case 24:
                setVenue((Venue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setVenue(Venue venue) {
        // The venue is stored without updateRegistration, so no change notifications from it reach
        // onFieldChange.
        this.venue = venue;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Lets anything observing this binding see that property 24 changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int venuePhoneNumberEmptyViewGONEViewVISIBLE = 0;
        java.lang.String venuePhoneNumber = null;
        java.lang.String venueAddress = null;
        int venueUrlEmptyViewGONEViewVISIBLE = 0;
        int venueAddressEmptyViewGONEViewVISIBLE = 0;
        java.lang.String venueUrl = null;
        boolean venueUrlEmpty = false;
        boolean venuePhoneNumberEmpty = false;
        boolean venueAddressEmpty = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        Venue venue = this.venue;




        // Every read and write is gated on the same 0x3 mask, so any change re-reads all three
        // values and rewrites every row.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null venue leaves the three strings null. TextUtils.isEmpty treats null as
                // empty, so every row and divider goes GONE and both texts are set to null.
                if (venue != null) {
                    // read venue.phoneNumber
                    venuePhoneNumber = venue.getPhoneNumber();
                    // read venue.address
                    venueAddress = venue.getAddress();
                    // read venue.url
                    venueUrl = venue.getUrl();
                }


                // read TextUtils.isEmpty(venue.phoneNumber)
                venuePhoneNumberEmpty = TextUtils.isEmpty(venuePhoneNumber);
                // read TextUtils.isEmpty(venue.address)
                venueAddressEmpty = TextUtils.isEmpty(venueAddress);
                // read TextUtils.isEmpty(venue.url)
                venueUrlEmpty = TextUtils.isEmpty(venueUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                if(venuePhoneNumberEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(venueAddressEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(venueUrlEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(venue.phoneNumber) ? View.GONE : View.VISIBLE
                venuePhoneNumberEmptyViewGONEViewVISIBLE = ((venuePhoneNumberEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(venue.url) ? View.GONE : View.VISIBLE
                venueUrlEmptyViewGONEViewVISIBLE = ((venueUrlEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(venue.address) ? View.GONE : View.VISIBLE
                venueAddressEmptyViewGONEViewVISIBLE = ((venueAddressEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Each row follows a specific value's emptiness. For example, an empty url hides both the
        // website row and the first divider, while an empty phone number hides the phone row and
        // its divider.
        if ((dirtyFlags & 0x3L) != 0) {
            // The address row is switched on its own, with no divider tied to it. Example: address
            // "", phone "555" and url null give addressRow GONE, phoneRow and phoneDivider
            // VISIBLE, and websiteRow and divider GONE.
            this.addressRow.setVisibility(venueAddressEmptyViewGONEViewVISIBLE);
            this.divider.setVisibility(venueUrlEmptyViewGONEViewVISIBLE);
            this.phoneDivider.setVisibility(venuePhoneNumberEmptyViewGONEViewVISIBLE);
            this.phoneRow.setVisibility(venuePhoneNumberEmptyViewGONEViewVISIBLE);
            // The text of a hidden row is replaced too, so it does not keep the previous venue's
            // value.
            TextViewBindingAdapter.setText(this.addressText, venueAddress);
            TextViewBindingAdapter.setText(this.phoneText, venuePhoneNumber);
            this.websiteRow.setVisibility(venueUrlEmptyViewGONEViewVISIBLE);
        }
    }
    public static VenueContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/venue_contact_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VenueContactBinding(bindingComponent, view);
    }
}
