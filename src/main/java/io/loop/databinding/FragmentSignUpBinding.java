/*
 * Binds a sign-up form to an AuthViewModel in both directions: executeBindings copies view-model
 * strings into four TextInputEditText fields, and four InverseBindingListener instances copy typed
 * text back into the view model. Bits in dirtyFlags record what changed: 0x1 is a new view model,
 * 0x2, 0x4, 0x8 and 0x10 are single property changes reported through onFieldChange, and 0x20 is a
 * full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose mask
 * intersects them. The view model is observed through slot 0, so property changes reach this
 * binding only when the model is set via setViewModel.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.loop.R;
import io.loop.presentation.auth.AuthViewModel;

public class FragmentSignUpBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  /**
   * Maps layout ids to slots 5 to 15 in the array that mapBindings returns; slots 0 to 4, which
   * hold the root and the four edit texts, are absent from this table.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.container, 5);
    viewsWithIds.put(R.id.close, 6);
    viewsWithIds.put(R.id.usernameInputLayout, 7);
    viewsWithIds.put(R.id.emailInputLayout, 8);
    viewsWithIds.put(R.id.passwordInputLayout, 9);
    viewsWithIds.put(R.id.verifyPasswordInputLayout, 10);
    viewsWithIds.put(R.id.actions_container, 11);
    viewsWithIds.put(R.id.signUpButton, 12);
    viewsWithIds.put(R.id.loginButton, 13);
    viewsWithIds.put(R.id.progressBar, 14);
    viewsWithIds.put(R.id.checkmark, 15);
  }
  
  public final FrameLayout actionsContainer;
  public final ImageView checkmark;
  public final ImageView close;
  public final LinearLayout container;
  public final TextInputEditText usernameEditText;
  public final TextInputLayout emailInputLayout;
  public final Button loginButton;
  // views
  public final Button signUpButton;
  public final TextInputLayout usernameInputLayout;
  public final TextInputEditText emailEditText;
  public final TextInputLayout passwordInputLayout;
  public final ProgressBar progressBar;
  public final TextInputEditText passwordEditText;
  public final TextInputLayout verifyPasswordInputLayout;
  public final TextInputEditText verifyPasswordEditText;
  private final RelativeLayout rootLayout;
  // variables
  private AuthViewModel viewModel;
  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x20.
   */
  private long dirtyFlags = -1L;
  /**
   * Runs when usernameEditText's text changes; it reads the current text and hands it to the view
   * model only if one is set, so edits made before setViewModel are dropped.
   */
  private InverseBindingListener usernameChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(usernameEditText);
      AuthViewModel model = viewModel;
      if (model != null) {
        model.setEmail(text);
      }
    }
  };
  /**
   * Same pattern for emailEditText: read the text, do nothing without a view model, otherwise push
   * the string into the model.
   */
  private InverseBindingListener emailChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(emailEditText);
      AuthViewModel model = viewModel;
      if (model != null) {
        model.setPassword(text);
      }
    }
  };
  /**
   * Same pattern for passwordEditText.
   */
  private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(passwordEditText);
      AuthViewModel model = viewModel;
      if (model != null) {
        model.setName(text);
      }
    }
  };
  /**
   * Same pattern for verifyPasswordEditText.
   */
  private InverseBindingListener verifyPasswordChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(verifyPasswordEditText);
      AuthViewModel model = viewModel;
      if (model != null) {
        model.setConfirmPassword(text);
      }
    }
  };
  
  public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
    // The final argument 1 reserves one observable slot, slot 0, which setViewModel fills with the
    // view model.
    super(bindingComponent, root, 1);
    // Sixteen slots cover the root, the four edit texts and the eleven ids in viewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
    this.actionsContainer = (FrameLayout) bindings[11];
    this.checkmark = (ImageView) bindings[15];
    this.close = (ImageView) bindings[6];
    this.container = (LinearLayout) bindings[5];
    this.usernameEditText = (TextInputEditText) bindings[2];
    // Each view in slots 0 to 4 has its tag cleared once it is mapped; only the root is tagged
    // again, by setRootTag.
    this.usernameEditText.setTag(null);
    this.emailInputLayout = (TextInputLayout) bindings[8];
    this.loginButton = (Button) bindings[13];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emailEditText = (TextInputEditText) bindings[3];
    this.emailEditText.setTag(null);
    this.passwordInputLayout = (TextInputLayout) bindings[9];
    this.progressBar = (ProgressBar) bindings[14];
    this.signUpButton = (Button) bindings[12];
    this.passwordEditText = (TextInputEditText) bindings[1];
    this.passwordEditText.setTag(null);
    this.usernameInputLayout = (TextInputLayout) bindings[7];
    this.verifyPasswordEditText = (TextInputEditText) bindings[4];
    this.verifyPasswordEditText.setTag(null);
    this.verifyPasswordInputLayout = (TextInputLayout) bindings[10];
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 alone is enough because every view mask in executeBindings includes it, so all four
      // texts are re-read and the text watchers are attached.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // 15 is the only variable id this binding accepts; any other id returns false so the caller
      // knows the variable was not taken.
      case 15 :
        setViewModel((AuthViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  public void setViewModel(AuthViewModel viewModel) {
    // Registering in slot 0 moves observation to the new view model, so its later property changes
    // arrive in onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 is in every text mask, so a new view model refreshes all four fields but does not
      // re-attach the watchers.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AuthViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Translates a property-change id from the observed view model into one dirty bit; fieldId 0
   * means all properties changed and sets 0x1. For example, fieldId 8 sets 0x4, and
   * executeBindings tests it with mask 0x25 (0x20|0x4|0x1), so only the getEmail read and the
   * usernameEditText update run. Unknown ids return false and mark nothing.
   */
  private boolean onChangeViewModel(AuthViewModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 8: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 16: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 23: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 26: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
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
      // Snapshotting and zeroing under the lock means changes that arrive during the update set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelPassword = null;
    java.lang.String viewModelName = null;
    java.lang.String viewModelConfirmPassword = null;
    java.lang.String viewModelEmail = null;
    io.loop.presentation.auth.AuthViewModel viewModel = this.viewModel;
    // 0x3f is the union of all six bits; each getter below runs only when its own mask matches and
    // a view model exists, otherwise its string stays null.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
        // read viewModel.email
        viewModelEmail = viewModel.getEmail();
      }
      if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
        // read viewModel.password
        viewModelPassword = viewModel.getPassword();
      }
      if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
        // read viewModel.name
        viewModelName = viewModel.getName();
      }
      if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
        // read viewModel.confirmPassword
        viewModelConfirmPassword = viewModel.getConfirmPassword();
      }
    }
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.usernameEditText, viewModelEmail);
    }
    // Watchers are attached only on a full invalidation (0x20), after construction or
    // invalidateAll, so a property change does not add them again.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameChangedListener);
      TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailChangedListener);
      TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
      TextViewBindingAdapter.setTextWatcher(this.verifyPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verifyPasswordChangedListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.emailEditText, viewModelPassword);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      TextViewBindingAdapter.setText(this.passwordEditText, viewModelName);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.verifyPasswordEditText, viewModelConfirmPassword);
    }
  }
  
  public static FragmentSignUpBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; anything else, including null, throws.
    if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSignUpBinding(bindingComponent, view);
  }
}
