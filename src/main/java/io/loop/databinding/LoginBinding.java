/*
 * Binds the login screen to an AuthViewModel, using one layout for both sign-in and sign-up.
 * setViewModel starts listening to the model as local field 0, stores it, sets a flag and requests
 * a rebind. Changes reported by the model and by the two includes (the Facebook button and the
 * input fields) reach onFieldChange and become flag bits. executeBindings reads isSignUp and from
 * it picks the login button text, the hint, the switch label and whether the sign-up views are
 * shown. When the model itself was replaced, it also hands the model to both includes, and it
 * always runs their pending bindings.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.presentation.auth.AuthViewModel;

public class LoginBinding extends ViewDataBinding {

    /**
     * There are 13 slots. Both includes sit under the container in slot 1, and their bindings land
     * in slots 7 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"facebook_button", "login_input_fields"}, new int[]{7, 8},
                new int[]{R.layout.facebook_button, R.layout.login_input_fields});
        // Views found by id fill slots 9 through 12. The remaining views in slots 1 to 6 are found
        // by binding tag.
        sViewsWithIds.put(R.id.orLabel, 9);
        sViewsWithIds.put(R.id.switchScreensButton, 10);
        sViewsWithIds.put(R.id.loadingBackground, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    public final Button loginButton;
    public final TextView hint;
    public final LinearLayout container;
    public final FacebookButtonBinding facebookButton;
    public final LoginInputFieldsBinding loginInputFields;
    public final View loadingBackground;
    private final RelativeLayout signUpLayout;
    public final TextView signUpLabel;
    public final TextView orLabel;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final LinearLayout switchScreensButton;
    public final TextView switchScreensLabel;
    private AuthViewModel mViewModel;
    /**
     * Starts with every bit set. Bits: 0x1 new or wholly changed model, 0x2 input fields change,
     * 0x4 Facebook button change, 0x8 model property 20, 0x10 invalidate-all. 0x20 to 0x1000 are
     * per-pass branch marks.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Three local fields: 0 is the model, 1 the input fields include and 2 the Facebook button
        // include.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[3];
        // Clears the binding tag that mapBindings used to locate the view; the same is done for
        // each tagged view below.
        this.loginButton.setTag(null);
        this.hint = (TextView) bindings[5];
        this.hint.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.facebookButton = (FacebookButtonBinding) bindings[7];
        this.loginInputFields = (LoginInputFieldsBinding) bindings[8];
        this.loadingBackground = (View) bindings[11];
        this.signUpLayout = (RelativeLayout) bindings[2];
        this.signUpLayout.setTag(null);
        this.signUpLabel = (TextView) bindings[4];
        this.signUpLabel.setTag(null);
        this.orLabel = (TextView) bindings[9];
        this.progressBar = (ProgressBar) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchScreensButton = (LinearLayout) bindings[10];
        this.switchScreensLabel = (TextView) bindings[6];
        this.switchScreensLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes both the 0x19 and 0x11 masks, so a full pass both sets the texts
            // and hands the model to the includes.
            mDirtyFlags = 0x10L;
        }
        // Both includes are reset too, so they also rebind on their next pass.
        facebookButton.invalidateAll();
        loginInputFields.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (facebookButton.hasPendingBindings()) {
            return true;
        }
        if (loginInputFields.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is recognised; any other id returns false.
        switch (variableId) {
            case 15:
                setViewModel((AuthViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AuthViewModel viewModel) {
        // Listens to the new model under local field 0, so its property changes come back through
        // onFieldChange with that id.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 is in both masks, so a new model refreshes the texts and is also passed to the
            // includes.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AuthViewModel) object, fieldId);
            case 1:
                return onChangeLoginInputFields((LoginInputFieldsBinding) object, fieldId);
            case 2:
                return onChangeFacebookButton((FacebookButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1. Field 20 sets 0x8, which
        // refreshes the texts but, being outside 0x11, does not hand the model to the includes
        // again.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 20:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLoginInputFields(LoginInputFieldsBinding LoginInputFields, int fieldId) {
        switch (fieldId) {
            case 0:
                // 0x2 is outside both masks, so an input fields change only marks a pass as
                // pending.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFacebookButton(FacebookButtonBinding FacebookButton, int fieldId) {
        switch (fieldId) {
            case 0:
                // Like 0x2, 0x4 matches neither mask and only keeps the binding pending.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        AuthViewModel viewModel = mViewModel;

        String loginButtonText = null;
        int viewModelSignUpViewGONEViewVISIBLE = 0;

        String signUpSwitchScreensLabelAndroidStringSigninSignUpSwitchScreensLabelAndroidStringSignup = null;
        boolean viewModelSignUp = false;
        String hintText = null;

        // The mask 0x19 covers a new model, property 20 and invalidate-all. For example, a
        // property 20 change gives flags 0x8, and 0x8 & 0x19 = 0x8, so the texts are recomputed.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.SignUp
            viewModelSignUp = viewModel != null ? viewModel.isSignUp() : false;
            if ((dirtyFlags & 0x19L) != 0) {
                // These branch bits only change the local copy and are never written back to
                // mDirtyFlags.
                if (viewModelSignUp) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                if (viewModelSignUp) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                if (viewModelSignUp) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (viewModelSignUp) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read signUp ? @string/already_have_account : @string/dont_have_account
            hintText = viewModelSignUp ? hint.getResources().getString(R.string.already_have_account) : hint.getResources().getString(R.string.dont_have_account);
            // read signUp ? @string/signin : @string/signup
            signUpSwitchScreensLabelAndroidStringSigninSignUpSwitchScreensLabelAndroidStringSignup = viewModelSignUp ? switchScreensLabel.getResources().getString(R.string.signin) : switchScreensLabel.getResources().getString(R.string.signup);
            // read signUp ? @string/signup : @string/signin
            loginButtonText = viewModelSignUp ? loginButton.getResources().getString(R.string.signup) : loginButton.getResources().getString(R.string.signin);
            // read signUp ? View.GONE : View.VISIBLE
            viewModelSignUpViewGONEViewVISIBLE = viewModelSignUp ? View.GONE : View.VISIBLE;
        }


        // Uses the same mask as the computation above, so the views are only written with values
        // that were just computed.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hint, hintText);
            // In sign-up mode both views are GONE; in sign-in mode both are VISIBLE.
            this.signUpLayout.setVisibility(viewModelSignUpViewGONEViewVISIBLE);
            this.signUpLabel.setVisibility(viewModelSignUpViewGONEViewVISIBLE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.switchScreensLabel, signUpSwitchScreensLabelAndroidStringSigninSignUpSwitchScreensLabelAndroidStringSignup);
        }
        // The mask 0x11 is 0x10 plus 0x1: only invalidate-all or a new model hands the model to
        // the includes. A null model is passed on as it is.
        if ((dirtyFlags & 0x11L) != 0) {
            facebookButton.setViewModel(viewModel);
            loginInputFields.setViewModel(viewModel);
        }
        // The includes' executePendingBindings() calls run on every pass, whatever the flags.
        facebookButton.executePendingBindings();
        loginInputFields.executePendingBindings();
    }

    public static LoginBinding inflate(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag string, throwing a RuntimeException
        // with the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
