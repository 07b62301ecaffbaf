/*
 * Exercises the login screen as the app's start reaches it, through a MainActivity with no
 * session, against the test server. submit fills the four form fields and taps the button. Checks
 * made on the device are asserted at once from the latest toast, while server answers are awaited
 * with AppHarness.until. A finished login is confirmed by following the started MainActivity and
 * calling signedInUser. That checks the saved token against the server and reads the stored user
 * row.
 */
package io.loop.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import io.loop.AppHarness;
import io.loop.data.user.LocalUserRepository;
import io.loop.databinding.LoginInputFieldsBinding;
import io.loop.domain.model.User;
import io.loop.presentation.MainActivity;
import io.loop.presentation.SessionPreferences;
import io.loop.presentation.walkthrough.WalkthroughActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs from the app's start: log in, sign up, Facebook, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @After
    public void noFacebookToken() {
        // Clears the Facebook token after each test so the next test starts without one.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void registeredUserLogsIn() {
        JsonObject user = register("login@example.com");
        LoginActivity login = start();
        // The screen opens on sign-up; this switches it to the log-in form.
        login.binding.switchScreensButton.performClick();
        submit(login, null, "login@example.com", "secret1", null);

        AppHarness.until(login::isFinishing);
        AppHarness.follow(login, MainActivity.class);
        // The stored session holds the same token the server issued at registration.
        assertEquals(user.get("token").getAsString(), signedInUser().getToken());
    }

    @Test
    public void loginChecksStopBadInput() {
        register("checks@example.com");
        LoginActivity login = start();
        login.binding.switchScreensButton.performClick();

        // An empty email and then an empty password are each refused by a toast at once, before
        // any call.
        submit(login, null, "", "secret1", null);
        assertEquals("Enter a valid email", ShadowToast.getTextOfLatestToast());
        submit(login, null, "checks@example.com", "", null);
        assertEquals("Enter a valid password", ShadowToast.getTextOfLatestToast());
        submit(login, null, "checks@example.com", "wrong12", null);
        // A wrong password needs the server's answer, so the toast is awaited.
        AppHarness.until(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login stops with a toast shown at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(login, null, "checks@example.com", "secret1", null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // None of the four attempts finished the screen or saved a token.
        assertFalse(login.isFinishing());
        assertNull(new SessionPreferences(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void signUpRefusesBadFieldsThenLandsOnMain() {
        LoginActivity login = start();
        // Sign-up is the form shown by default, so no switch is needed; an empty name is refused
        // first.
        submit(login, "", "signup@example.com", "secret1", "secret1");
        assertEquals("Enter a valid name", ShadowToast.getTextOfLatestToast());
        submit(login, "Sam", "signup@example.com", "secret1", "secret2");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Valid fields register the user and land on MainActivity, which opens the walkthrough for
        // the new session.
        submit(login, "Sam", "signup@example.com", "secret1", "secret1");
        AppHarness.until(login::isFinishing);
        MainActivity main = AppHarness.follow(login, MainActivity.class);
        AppHarness.follow(main, WalkthroughActivity.class);
        assertEquals("signup@example.com", signedInUser().getEmail());
    }

    @Test
    public void facebookLogsInWithTokenAndStaysWithout() {
        LoginActivity login = start();
        // With no Facebook token the tap leaves the screen open and starts nothing.
        login.binding.facebookButton.getRoot().performClick();
        AppHarness.until(() -> true);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With a token set, the tap logs in as the server's Facebook user.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-1"));
        login.binding.facebookButton.getRoot().performClick();
        AppHarness.until(login::isFinishing);
        AppHarness.follow(login, MainActivity.class);
        assertEquals("facebook user", signedInUser().getUsername());

        // A Facebook result can reach a screen recreated meanwhile, whose button was never tapped.
        LoginActivity recreated = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The recreated screen must take a cancelled result with null data without finishing.
        recreated.onActivityResult(64206, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(recreated.isFinishing());
    }

    /** The login screen as the app's start opens it without a session. */
    static LoginActivity start() {
        // No session is stored, so MainActivity hands over to login, which follow returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return AppHarness.follow(main, LoginActivity.class);
    }

    /** The stored `user` row of the session's user, whose session token the server accepts. */
    private static User signedInUser() {
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        // The token must still work on the server: an answer holding errors fails the test here.
        assertFalse(AppHarness.call("GET", "/api/v1/collections", session.getToken()).has("errors"));
        LocalUserRepository users = AppHarness.graph("localUserRepositoryProvider");
        // The user row is looked up in the local repository by the session's user id.
        return AppHarness.run(users.find(session.getUserId())).getOnNextEvents().get(0);
    }

    static JsonObject register(String email) {
        // The email doubles as the username, and the password is the one the tests log in with.
        return AppHarness.call("POST", "/api/v1/users", null, "username", email, "email", email,
                "password", "secret1", "verify_password", "secret1")
                .getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Types the given fields (null: left as is) and taps the submit button. */
    private static void submit(LoginActivity login, String name, String email, String password,
            String confirm) {
        // The fields are positional: the first is the email, the second the password, the third
        // the confirmation and the fourth the name.
        LoginInputFieldsBinding form = login.binding.loginInputFields;
        type(form.fourthInput, name);
        type(form.firstInput, email);
        type(form.secondInput, password);
        type(form.thirdInput, confirm);
        login.binding.loginButton.performClick();
    }

    private static void type(EditText field, String text) {
        if (text != null) {
            field.setText(text);
        }
    }
}
