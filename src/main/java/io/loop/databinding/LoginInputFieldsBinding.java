/*
 * Binds the login/sign-up input card to an AuthViewModel in both directions. setViewModel
 * registers the model as an observed object, and onChangeViewModel maps each reported property id
 * to a dirty bit. executeBindings then reads only the properties whose bit is set, or all of them
 * when the model-replaced bit 1 or the full-invalidation bit 64 is set, and pushes the values into
 * the four EditTexts. The reverse path runs through four InverseBindingListeners attached as text
 * watchers, which copy what the user types back into the matching setter. The sign-up flag also
 * switches the visibility of the third and fourth inputs and of both dividers.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import io.loop.presentation.auth.AuthViewModel;

public class LoginInputFieldsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final EditText firstInput;
    private final CardView card;
    private final View firstDivider;
    private final View secondDivider;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    // variables
    private AuthViewModel viewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the first input and copies its text into the view model's
        // email; the edit is dropped while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((String) callbackArg_0)
            String viewModelEmail = TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((String) (viewModelEmail)));
            }
        }
    };
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the second input's text into the view model's password, and does nothing while
        // the view model is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((String) callbackArg_0)
            String viewModelPassword = TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((String) (viewModelPassword)));
            }
        }
    };
    private InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the third input's text into the view model's confirm-password value, and does
        // nothing while the view model is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            //         is viewModel.setConfirmPassword((String) callbackArg_0)
            String viewModelConfirmPassword = TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setConfirmPassword(((String) (viewModelConfirmPassword)));
            }
        }
    };
    private InverseBindingListener fourthInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the fourth input's text into the view model's name, and does nothing while the
        // view model is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((String) callbackArg_0)
            String viewModelName = TextViewBindingAdapter.getTextString(fourthInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setName(((String) (viewModelName)));
            }
        }
    };

    // state
    private long mDirtyFlags = -1L;

    public LoginInputFieldsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, local field id 0, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1);
        // All 7 views carry binding tags, so no id table is needed. The indexes do not follow
        // field order: the fourth input is at index 1 and the first input at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.firstInput = (EditText) bindings[3];
        this.firstInput.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.firstDivider = (View) bindings[2];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.secondInput = (EditText) bindings[4];
        this.secondInput.setTag(null);
        this.thirdInput = (EditText) bindings[6];
        this.thirdInput.setTag(null);
        this.fourthInput = (EditText) bindings[1];
        this.fourthInput.setTag(null);
        setRootTag(root);
        // Starts with bit 64 set, so the first bind attaches the text watchers and fills every
        // field.
        invalidateAll();
    }

    /**
     * Marks all variables and included bindings as dirty, which requires that they
     * be re-bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is the only bit that selects the text-watcher step in executeBindings, so
            // watchers are attached only on a full invalidation such as the constructor's.
            mDirtyFlags = 64;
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
            // 15 is the view model's variable id; any other id is refused with false.
            case 15:
                setViewModel((AuthViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setViewModel(AuthViewModel viewModel) {
        // Moves observer slot 0 to the new model, so property changes from the old model stop
        // reaching onFieldChange and those from the new one start.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 means the model itself changed. Every read mask in executeBindings includes
            // it, so all four fields and the visibility are refreshed.
            mDirtyFlags |= 1;
        }
        // Lets anything observing this binding see that property 15 changed.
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
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit: name 2, sign-up 4, email 8, password 16, confirm
        // password 32. Unknown ids return false, so those changes are ignored.
        switch (fieldId) {
            // Field id 0 reports a change to the whole model and is treated like a new model: bit
            // 1 makes every property be read again.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 8: // email
                synchronized(this) {
                    mDirtyFlags |= 8;
                }
                return true;
            case 16: // password
                synchronized(this) {
                    mDirtyFlags |= 16;
                }
                return true;
            case 20: // sign-up mode
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
            case 23: // name
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 26: // confirm password
                synchronized(this) {
                    mDirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPassword = null;
        int isSignUpViewVISIBLEViewGONE = 0;
        InverseBindingListener firstInputandroidTextAttrChanged = this.firstInputandroidTextAttrChanged;
        String viewModelEmail = null;
        String viewModelConfirmPassword = null;
        String viewModelName = null;
        InverseBindingListener fourthInputandroidTextAttrChanged = this.fourthInputandroidTextAttrChanged;
        boolean viewModelIsSignUp = false;
        InverseBindingListener secondInputandroidTextAttrChanged = this.secondInputandroidTextAttrChanged;
        InverseBindingListener thirdInputandroidTextAttrChanged = this.thirdInputandroidTextAttrChanged;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so bits set by a change during this pass survive
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        AuthViewModel viewModel = this.viewModel;


        // 0x7f covers bits 1 to 64, so it passes on any change at all; each inner mask combines
        // one property bit with 1 and 64. Example: a password change alone gives flags 16, which
        // passes only 0x51 (64|16|1), so only the password is read and only secondInput's text is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 is 64|4|1: a full invalidation, a new model or a sign-up mode change.
            if ((dirtyFlags & 0x45L) != 0) {
                // With no model, viewModelIsSignUp stays false, so the sign-up-only views are
                // hidden.
                if (viewModel != null) {
                    // read viewModel.isSignUp()
                    viewModelIsSignUp = viewModel.isSignUp();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if(viewModelIsSignUp) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.isSignUp() ? View.VISIBLE : View.GONE
                isSignUpViewVISIBLEViewGONE = ((viewModelIsSignUp) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x49 is 64|8|1. With a null model the email stays null and the first input is set to
            // null.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            // 0x51 is 64|16|1, for a password change.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            // 0x43 is 64|2|1, for a name change.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            // 0x61 is 64|32|1, for a confirm-password change.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelEmail);
        }
        // Runs only on a full invalidation (bit 64), so each inverse listener is attached once and
        // not again on every property change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthInputandroidTextAttrChanged);
        }
        // Both dividers and the third and fourth inputs share one visibility: VISIBLE in sign-up
        // mode and GONE otherwise.
        if ((dirtyFlags & 0x45L) != 0) {
            this.firstDivider.setVisibility(isSignUpViewVISIBLEViewGONE);
            this.secondDivider.setVisibility(isSignUpViewVISIBLEViewGONE);
            this.thirdInput.setVisibility(isSignUpViewVISIBLEViewGONE);
            this.fourthInput.setVisibility(isSignUpViewVISIBLEViewGONE);
        }
        // The text writes use the same masks as the reads above, so each field is written only in
        // a pass that also read its value.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.fourthInput, viewModelName);
        }
    }
    public static LoginInputFieldsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/login_input_fields_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginInputFieldsBinding(bindingComponent, view);
    }
}
