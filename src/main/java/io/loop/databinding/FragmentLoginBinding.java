/*
 * Two-way binds an AuthViewModel's email and password to two text inputs of a login form, and
 * exposes the form's other views as fields. From model to view, setViewModel or a notification for
 * field 0, 8 or 16 sets a dirty bit, and executeBindings copies the matching getter's value into
 * the input. From view to model, text watchers attached only on a full refresh run emailListener
 * or passwordListener, which read the input's text and hand it to the current model's setter. The
 * bits are 0x1 for a new model, 0x2 email, 0x4 password and 0x8 full refresh.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.loop.R;
import io.loop.presentation.auth.AuthViewModel;

public class FragmentLoginBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Views reached by id fill slots 3 to 12. Slot 0 is the root, and slots 1 and 2 are the
        // two inputs found by tag, giving 13 slots in all.
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.close, 4);
        viewsWithIds.put(R.id.emailInputLayout, 5);
        viewsWithIds.put(R.id.autocompleteEmailCheckbox, 6);
        viewsWithIds.put(R.id.passwordInputLayout, 7);
        viewsWithIds.put(R.id.actions_container, 8);
        viewsWithIds.put(R.id.loginButton, 9);
        viewsWithIds.put(R.id.signUpButton, 10);
        viewsWithIds.put(R.id.progressBar, 11);
        viewsWithIds.put(R.id.checkmark, 12);
    }
    // views
    public final FrameLayout actionsContainer;
    public final CheckBox autocompleteEmailCheckbox;
    public final ImageView checkmark;
    public final ImageView close;
    public final LinearLayout container;
    public final AppCompatAutoCompleteTextView emailInput;
    public final TextInputLayout emailInputLayout;
    public final Button loginButton;
    private final RelativeLayout rootLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final ProgressBar progressBar;
    public final Button signUpButton;
    // variables
    private AuthViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String viewModelEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            AuthViewModel viewModel = FragmentLoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // The model is read again on each text change, so the listener follows a replaced
            // model without being reattached. With no model, the typed email is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(viewModelEmail);

            }
        }
    };
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String viewModelPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            AuthViewModel viewModel = FragmentLoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the setter notifies field 16, bit 0x4 is set and the next pass writes the
                // value back into passwordInput.
                viewModel.setPassword(viewModelPassword);

            }
        }
    };

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object: the model, registered in local slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.actionsContainer = (FrameLayout) bindings[8];
        this.autocompleteEmailCheckbox = (CheckBox) bindings[6];
        this.checkmark = (ImageView) bindings[12];
        this.close = (ImageView) bindings[4];
        this.container = (LinearLayout) bindings[3];
        this.emailInput = (AppCompatAutoCompleteTextView) bindings[1];
        this.emailInput.setTag(null);
        this.emailInputLayout = (TextInputLayout) bindings[5];
        this.loginButton = (Button) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[2];
        this.passwordInput.setTag(null);
        this.passwordInputLayout = (TextInputLayout) bindings[7];
        this.progressBar = (ProgressBar) bindings[11];
        this.signUpButton = (Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xb and 0xd and is also the only bit that attaches the text
                // watchers, so this first pass sets both texts and installs the listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only variable id 15 is taken. Other ids return false, and a value of another type
            // for 15 fails at the cast.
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
        // Registering first moves the change observer to the new model, so its notifications for
        // fields 8 and 16 reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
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
    private boolean onChangeViewModel(AuthViewModel viewModel, int fieldId) {
        // Field id 0 marks a new model. Id 8 sets 0x2, held only by the email mask 0xb, and id 16
        // sets 0x4, held only by the password mask 0xd. Other ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock keeps a change made while the inputs are being
            // written for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;
        AuthViewModel viewModel = this.viewModel;

        // 0xf covers every bit, so this outer test only skips the getters when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: an email notification leaves 0x2. 0x2 & 0xb is 2 but 0x2 & 0xd is 0, so
            // only the email is read and written.
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null model the email stays null, and the input is given null text.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        // setViewModel sets only 0x1, so the watchers are attached once on the full refresh and
        // stay across model changes. The listeners look up the model themselves.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root layout, so a view from another layout, or
        // one already bound, throws here.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
}
