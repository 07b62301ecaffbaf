/*
 * Static Android helpers for the presentation layer: a network check through the application's
 * ConnectivityManager, main-thread detection, soft keyboard show and hide, screen sizes, system
 * bar insets and dp-to-pixel conversion. Nothing here holds state. The network helpers need
 * App.getInstance to return the running application.
 */
package io.loop.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.loop.presentation.App;

public class FragmentUtils {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network yields null, which counts as offline. A network that exists but is not
        // connected also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * isConnected, isOnline and canFollow each return isNetworkAvailable unchanged.
     */
    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean canFollow() {
        return isNetworkAvailable();
    }

    public static boolean isMainThread() {
        // Compares loopers by identity. A thread without a looper gets null, so it is not the main
        // thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Status bar height. */
    public static int getTopInset(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /** Navigation bar height. */
    public static int getBottomInset(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension. The inset then falls
        // back to 0 instead of throwing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(int dp) {
        // Uses the system density, not a context's, so any density override in an activity's
        // resources is ignored. Example: 16dp at density 2.625 is 42px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Full height of the tabs container: a 48dp tab bar. */
    public static int getContainerHeight(Activity activity) {
        // Rounds 48 times the activity's density. Example: density 2.625 gives 126px and density 3
        // gives 144px.
        return Math.round(48 * activity.getResources().getDisplayMetrics().density);
    }

    public static void onActivityPaused(Activity activity) {
        hideKeyboard(activity);
    }
}
