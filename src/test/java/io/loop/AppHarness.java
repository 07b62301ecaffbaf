package io.loop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.loop.presentation.SessionPreferences;

import stubs.server.StubServer;

/**
 * What the app's tests share: the stand-in server on a free port of this machine, with the app's
 * base-URL setting pointed at it, and waits that idle the main looper while the app's background
 * threads talk to the server.
 */
public final class AppHarness {

    /**
     * One server for the whole test run. Port 0 lets the system pick a free port.
     */
    private static StubServer server;
    /** What crashed a thread of the app, as it would end the app on a device; until() fails on it. */
    private static volatile Throwable crash;

    private AppHarness() {
    }

    /** Starts the server once per test run; call it before the app is created (@BeforeClass). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set only on the first start, and the app must read it after this. Later calls return
            // the same server.
            System.setProperty("loop.api.url", server.url());
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after 15 seconds, or once a thread crashed. */
    public static void until(BooleanSupplier condition) {
        // Installed again on each call. A crash is cleared once it has been reported, so the next
        // wait does not fail on it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs what the app's threads have posted to the main thread, then checks for a crash
            // before the condition, so a crash fails even a condition that holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (crash != null) {
                Throwable e = crash;
                crash = null;
                throw new AssertionError("the app crashed", e);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            try {
                // Pauses between polls so the background threads can progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for the given time, so answers the app's threads post meanwhile land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Goes through until, so a crash still fails the wait.
        until(() -> System.currentTimeMillis() > end);
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Consumes the intent, so each started activity can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the shown text views under the given view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether a shown text view under the root holds the text. */
    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The first shown text view under the view that holds the text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Searches depth first in tree order, and the whole text must match exactly.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Registers a user on the server and stores its session as a login does, with the walkthrough
     * already shown; returns the user's token.
     */
    public static String signedIn(String email) {
        // The password and verify_password must match. The token and id come from the first entry
        // of "users".
        JsonObject user = call("POST", "/api/v1/users", null, "username", email, "email", email,
                "password", "secret1", "verify_password", "secret1")
                .getAsJsonArray("users").get(0).getAsJsonObject();
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        session.setToken(user.get("token").getAsString());
        session.setUserId(user.get("id").getAsString());
        session.setWalkthroughShown();
        return user.get("token").getAsString();
    }

    /**
     * Registers a user on the server and logs in through the app's login screen (walkthrough marked
     * shown), which also stores the user's row; returns the main screen the login opens.
     */
    public static io.loop.presentation.MainActivity logIn(String email) {
        call("POST", "/api/v1/users", null, "username", email, "email", email,
                "password", "secret1", "verify_password", "secret1");
        new SessionPreferences(RuntimeEnvironment.getApplication()).setWalkthroughShown();
        // Only created, not resumed, which is enough to see which screen it starts.
        Activity start = Robolectric.buildActivity(io.loop.presentation.MainActivity.class).create().get();
        Activity login = follow(start, io.loop.presentation.auth.LoginActivity.class);
        io.loop.databinding.LoginBinding binding = android.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.switchScreensButton.performClick();
        binding.loginInputFields.firstInput.setText(email);
        binding.loginInputFields.secondInput.setText("secret1");
        binding.loginButton.performClick();
        // The login screen is followed to MainActivity only once it is finishing.
        until(login::isFinishing);
        return follow(login, io.loop.presentation.MainActivity.class);
    }

    /** What the running app's Dagger graph provides under the given field, e.g. "myFeedSourceProvider". */
    @SuppressWarnings("unchecked")
    public static <T> T graph(String provider) {
        try {
            // The name must match a field of the generated component; if it does not, the lookup
            // fails as an AssertionError.
            java.lang.reflect.Field field = io.loop.presentation.injection.component.DaggerAppComponent.class
                    .getDeclaredField(provider);
            field.setAccessible(true);
            return ((javax.inject.Provider<T>) field.get(io.loop.presentation.App.getAppComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Keeps every thread of the app's executor busy until the returned latch is counted down, so
     * the requests the app starts meanwhile wait.
     */
    public static java.util.concurrent.CountDownLatch holdAppThreads() {
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        io.loop.domain.scheduling.TaskExecutor executor = graph("taskExecutorProvider");
        // Queues processors + 1 blocking tasks, e.g. 9 on 8 cores. This holds every thread only if
        // the pool is no larger.
        for (int i = 0; i <= Runtime.getRuntime().availableProcessors(); i++) {
            executor.execute(() -> {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the executor's thread.
                    Thread.currentThread().interrupt();
                }
            });
        }
        return held;
    }

    /** Subscribes and idles the main looper until the observable ends; the subscriber holds what came. */
    public static <T> rx.observers.TestSubscriber<T> run(rx.Observable<T> observable) {
        rx.observers.TestSubscriber<T> subscriber = new rx.observers.TestSubscriber<>();
        observable.subscribe(subscriber);
        // Ends on either completion or error. An observable that never ends fails after 15 s.
        until(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        return subscriber;
    }

    /** Calls the server as the app does (form fields as name, value pairs) and reads its JSON. */
    public static JsonObject call(String method, String path, String token, String... form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                // The token goes in both headers.
                connection.setRequestProperty("X-Authorization", token);
                connection.setRequestProperty("Authorization", token);
            }
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                // form must hold name, value pairs, so its length must be even. Only values are
                // URL-encoded; names are sent as they are.
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                            .append(URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Error responses are read too, so an error body is parsed. Any body must be a JSON
            // object.
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
