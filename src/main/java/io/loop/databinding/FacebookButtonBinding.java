/*
 * Sets the text of a label from an AuthViewModel: the sign-up string when isSignUp is true and the
 * sign-in string otherwise. setViewModel registers the model as observed object 0 and marks bit
 * 0x1. A change notification for field 0 or 20 marks 0x1 or 0x2, and invalidateAll marks 0x4. The
 * only mask used is 0x7, so any of these makes executeBindings re-read isSignUp and reset the
 * text.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.presentation.auth.AuthViewModel;

public class FacebookButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Without an id table, the root and the label are both found by tag, at slots 0 and 1.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView label;
    // variables
    private AuthViewModel viewModel;

    public FacebookButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, so the label is set once even before any model is
                // given.
                dirtyFlags = 0x4L;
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
            // Only variable id 15 is taken. Any other id returns false, and a value of another
            // type for 15 fails at the cast.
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
        // Registering first moves the observer from the previous model to this one, so its field
        // notifications reach onFieldChange.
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
        // Field ids other than 0 and 20 return false and leave the label alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            this.dirtyFlags = 0;
        }
        boolean modelIsSignUp = false;
        java.lang.String labelResourcesStringButtonSignUpLabelResourcesStringButtonSignIn = null;
        AuthViewModel viewModel = this.viewModel;

        // Example: a field-20 notification leaves 0x2. 0x2 & 0x7 is 2, so the text is recomputed,
        // the same as for 0x1 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves modelIsSignUp false, so the label shows the sign-in string.
                if (viewModel != null) {
                    // read viewModel.isSignUp
                    modelIsSignUp = viewModel.isSignUp();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsSignUp) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isSignUp ? @string/facebook_button_sign_up : @string/facebook_button_sign_in
                labelResourcesStringButtonSignUpLabelResourcesStringButtonSignIn = modelIsSignUp ? label.getResources().getString(R.string.facebook_button_sign_up) : label.getResources().getString(R.string.facebook_button_sign_in);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The string comes from the label's own resources, so it follows the configuration of
            // that view's context.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelResourcesStringButtonSignUpLabelResourcesStringButtonSignIn);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static FacebookButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root container, so only a freshly inflated view
        // of this layout passes this check.
        if (!"layout/facebook_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FacebookButtonBinding(bindingComponent, view);
    }
}
