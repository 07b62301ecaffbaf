package io.loop.domain.validation;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of the values typed into the login and sign-up forms.
 */
public final class Validators {

    private Validators() {
    }

    public static boolean isValidEmail(String email) {
        // A null or empty email fails before the pattern is matched.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // Any non-empty password passes.
        return !TextUtils.isEmpty(password);
    }
}
