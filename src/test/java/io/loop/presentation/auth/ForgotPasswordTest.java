/*
 * Reaches the reset-password screen the way a user does. MainActivity without a session opens
 * login, the form is switched from sign-up to log-in, and its link opens ForgotPasswordActivity.
 * Each test then types an email and taps reset. Checks made on the device are asserted at once,
 * while server answers are awaited with AppHarness.until.
 */
package io.loop.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import io.loop.AppHarness;
import io.loop.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset password, opened from the "Forgot password?" link of the login form at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void knownEmailGetsInstructionsAndCloses() {
        // The account must exist on the server for the reset to succeed.
        LoginTest.register("reset@example.com");
        ForgotPasswordActivity screen = open();

        reset(screen, "reset@example.com");
        AppHarness.until(screen::isFinishing);
        assertEquals("Instructions to reset your password were sent to your email",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badOrUnknownEmailShowsItsError() {
        ForgotPasswordActivity screen = open();
        TextInputLayout layout = (TextInputLayout) screen.findViewById(R.id.emailInputLayout);

        reset(screen, "not-an-email");
        // A malformed address is refused before any answer arrives, so its error is asserted
        // without waiting.
        assertEquals("Enter a valid email", String.valueOf(layout.getError()));
        reset(screen, "nobody@example.com");
        // An unknown address is refused only by the server's answer, so this waits; the screen
        // stays open afterwards.
        AppHarness.until(() -> "No account with this email".equals(String.valueOf(layout.getError())));
        assertFalse(screen.isFinishing());
    }

    private static ForgotPasswordActivity open() {
        LoginActivity login = LoginTest.start();
        login.binding.switchScreensButton.performClick();
        // The link appears only after the switch, so the test waits for it.
        AppHarness.until(() -> AppHarness.shows(login, "Forgot password?"));
        AppHarness.find(login.getWindow().getDecorView(), "Forgot password?").performClick();
        ForgotPasswordActivity screen = AppHarness.follow(login, ForgotPasswordActivity.class);
        // follow returns the started activity, which is checked by its title text.
        assertTrue(AppHarness.shows(screen, "Reset password"));
        return screen;
    }

    private static void reset(ForgotPasswordActivity screen, String email) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        screen.findViewById(R.id.resetPasswordButton).performClick();
    }
}
