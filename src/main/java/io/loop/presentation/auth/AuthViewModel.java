/*
 * Holds the login and sign-up form fields as an observable model, where each setter stores its
 * value and calls notifyPropertyChanged so bound views refresh. The same model is written into a
 * Parcel and read back from one, so all five fields survive activity recreation; observers
 * registered through BaseObservable are not part of the parcel.
 */
package io.loop.presentation.auth;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class AuthViewModel extends BaseObservable implements Parcelable {

    /**
     * Written to the parcel last, so a restored model keeps its mode.
     */
    private boolean signUp = true;

    private String name;

    private String email;

    private String password;

    private String confirmPassword;

    /**
     * A new model starts in sign-up mode; only setSignUp or unparcelling changes that.
     */
    public AuthViewModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, email, password, confirmPassword,
     * then the flag. Reordering either method would shift every value into the wrong field.
     */
    protected AuthViewModel(Parcel in) {
        name = in.readString();
        email = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        // Any nonzero byte means sign-up, though writeToParcel only ever writes 1 or 0.
        signUp = in.readByte() != 0;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
        notifyPropertyChanged(20);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(23);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(8);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(16);
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(26);
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeByte((byte) (signUp ? 1 : 0));
    }

    public static final Parcelable.Creator<AuthViewModel> CREATOR = new Creator<AuthViewModel>() {
        @Override
        public AuthViewModel createFromParcel(Parcel source) {
            return new AuthViewModel(source);
        }

        @Override
        public AuthViewModel[] newArray(int size) {
            return new AuthViewModel[size];
        }
    };
}
