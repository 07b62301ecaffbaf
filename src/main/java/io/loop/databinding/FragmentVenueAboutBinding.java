/*
 * Binds a venue's about screen: a description text that can be expanded or collapsed, a read-more
 * button, and an included venue-contact layout. Two inputs, a VenueAboutViewModel and a Venue,
 * come in through setters. The included binding is observed in slot 0 and two ObservableBoolean
 * fields of the view model in slots 1 and 2. Each input or change sets one dirty bit, and
 * executeBindings turns the collected bits into view updates, passes the venue down to the nested
 * binding and flushes its pending work at the end. invalidateAll and hasPendingBindings also reach
 * into the included binding, so the two behave as one unit.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.domain.model.Venue;
import io.loop.presentation.venue.VenueAboutViewModel;

public class FragmentVenueAboutBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  static {
    // Six binding slots; the container in slot 3 includes the venue_contact layout, whose binding
    // is placed in slot 4.
    includes = new IncludedLayouts(6);
    includes.setIncludes(3,
      new String[] {"venue_contact"},
      new int[] {4},
      new int[] {R.layout.venue_contact});
    viewsWithIds = new SparseIntArray();
    // Only the map container is found by id, in slot 5; slots 0 to 3 are the root, description,
    // button and container.
    viewsWithIds.put(R.id.mapContainer, 5);
  }
  
  public final TextView descriptionText;
  public final VenueContactBinding venueContact;
  public final Button readMoreButton;
  public final FrameLayout mapContainer;
  // views
  public final NestedScrollView scrollView;
  private final LinearLayout aboutContainer;
  // variables
  private VenueAboutViewModel viewModel;
  private Venue venue;
  private long dirtyFlags = -1L;
  
  public FragmentVenueAboutBinding(DataBindingComponent bindingComponent, View root) {
    // Three observable slots: 0 for the included binding, 1 for the expanded flag and 2 for the
    // truncated flag.
    super(bindingComponent, root, 3);
    Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
    this.descriptionText = (TextView) bindings[1];
    this.descriptionText.setTag(null);
    this.venueContact = (VenueContactBinding) bindings[4];
    this.readMoreButton = (Button) bindings[2];
    this.readMoreButton.setTag(null);
    this.mapContainer = (FrameLayout) bindings[5];
    this.aboutContainer = (LinearLayout) bindings[3];
    this.aboutContainer.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every mask that executeBindings tests, so one full pass re-reads everything;
      // the nested binding is invalidated too, so its own views refresh.
      dirtyFlags = 0x20L;
    }
    venueContact.invalidateAll();
    this.requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here.
    if (venueContact.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // 12 selects the view model and 24 the venue; other ids are refused.
      case 12 :
        setViewModel((VenueAboutViewModel) variable);
        break;
      case 24 :
        setVenue((Venue) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  public void setViewModel(VenueAboutViewModel viewModel) {
    // The view model itself is not registered for observation; only its two booleans are, and that
    // registration happens inside executeBindings.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  
  public void setVenue(Venue venue) {
    // Bit 0x10 drives the description text and the nested binding's venue.
    this.venue = venue;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  public Venue getVenue() {
    return venue;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVenueContact((VenueContactBinding) object, fieldId);
      case 1 :
        return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Any change in the included binding marks 0x1, which keeps hasPendingBindings true until the
   * next pass.
   */
  private boolean onChangeVenueContact(VenueContactBinding venueContact, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelExpanded(ObservableBoolean viewModelExpanded, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelExpandedReadMoreButtonAndroidStringHide = null;
    ObservableBoolean viewModelExpanded = null;
    int descriptionTextAndroidMaxLines = 0;
    io.loop.presentation.venue.VenueAboutViewModel viewModel = this.viewModel;
    Drawable descriptionTextViewAndroidForeground = null;
    io.loop.domain.model.Venue venue = this.venue;
    int viewModelVisibleGetViewVISIBLEViewGONE;

    // 0x2e joins the expanded mask 0x2a (full refresh, new view model, expanded changed) and the
    // visibility mask 0x2c (full refresh, new view model, truncated changed).
    if ((dirtyFlags & 0x2eL) != 0) {
      if ((dirtyFlags & 0x2aL) != 0) {
        if (viewModel != null) {
          // read viewModel.expanded
          viewModelExpanded = viewModel.expanded;
        }
        // Registering on every pass moves observation to whichever ObservableBoolean the current
        // view model holds, or drops it when that is null.
        updateRegistration(1, viewModelExpanded);
        boolean viewModelExpandedGet;
        // A missing view model or field reads as collapsed (false).
        if (viewModelExpanded != null) {
          viewModelExpandedGet = viewModelExpanded.get();
        } else {
          viewModelExpandedGet = false;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
          if (viewModelExpandedGet) {
            dirtyFlags = 0x800L | (0x80L | dirtyFlags | 0x200L);
          } else {
            dirtyFlags = 0x400L | (0x40L | dirtyFlags | 0x100L);
          }
        }
        // expanded: "hide" label, unlimited lines, no fade; collapsed: "read more", 5 lines, fade overlay
        viewModelExpandedReadMoreButtonAndroidStringHide = viewModelExpandedGet ? readMoreButton.getResources().getString(R.string.hide) : readMoreButton.getResources().getString(R.string.read_more);
        descriptionTextAndroidMaxLines = viewModelExpandedGet ? Integer.MAX_VALUE : 5;
        descriptionTextViewAndroidForeground = viewModelExpandedGet ? null : getDrawableFromResource(descriptionText, R.drawable.bg_gradient_semi_transparent);
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        ObservableBoolean viewModelVisible;
        if (viewModel != null) {
          // read viewModel.visible
          viewModelVisible = viewModel.truncated;
        } else {
          viewModelVisible = null;
        }
        // Same re-registration for the truncated flag in slot 2; if the view model is null, the
        // flag reads false and the button is hidden (GONE).
        updateRegistration(2, viewModelVisible);
        boolean viewModelVisibleGet;
        if (viewModelVisible != null) {
          viewModelVisibleGet = viewModelVisible.get();
        } else {
          viewModelVisibleGet = false;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
          if (viewModelVisibleGet) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        viewModelVisibleGetViewVISIBLEViewGONE = viewModelVisibleGet ? View.VISIBLE : View.GONE;
      } else {
        // Placeholder only; visibility is applied solely under mask 0x2c, where the real value is
        // computed.
        viewModelVisibleGetViewVISIBLEViewGONE = 0;
      }
    } else {
      viewModelVisibleGetViewVISIBLEViewGONE = 0;
      descriptionTextViewAndroidForeground = null;
      descriptionTextAndroidMaxLines = 0;
      viewModelExpandedReadMoreButtonAndroidStringHide = null;
    }
    // read venue.description
    java.lang.String venueDescription = (dirtyFlags & 0x30L) != 0 && venue != null ? venue.getDescription() : null;
    // Max lines, foreground and button label are applied together only when the expanded inputs
    // changed, so the placeholder zeros from the else branch are never written.
    if ((dirtyFlags & 0x2aL) != 0) {
      // setForeground is only available on API 23+
      if (getBuildSdkInt() >= 23) {
        this.descriptionText.setForeground(descriptionTextViewAndroidForeground);
      }
      this.descriptionText.setMaxLines(descriptionTextAndroidMaxLines);
      TextViewBindingAdapter.setText(readMoreButton, viewModelExpandedReadMoreButtonAndroidStringHide);
    }
    // Mask 0x30 covers a full refresh and a new venue; the nested binding receives the same venue
    // object, so its contact views follow this one.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, venueDescription);
      this.venueContact.setVenue(venue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      this.readMoreButton.setVisibility(viewModelVisibleGetViewVISIBLEViewGONE);
    }
    // Flushes the nested binding at the end of every pass so its views update in the same pass as
    // this layout's.
    venueContact.executePendingBindings();
  }
  
  public static FragmentVenueAboutBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag, or construction is refused with an exception.
    if (!"layout/fragment_venue_about_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentVenueAboutBinding(bindingComponent, view);
  }
}
