/*
 * Base activity that wraps its context for Calligraphy fonts, sets window transitions and the
 * recents-screen task description, and gives subclasses helpers for circular reveals, toasts,
 * snackbars and fragment transactions. When hasSlideTransition returns true, onCreate and
 * onBackPressed pair a slide-in animation with a matching slide-out; otherwise opening uses no
 * animation. The toast and snackbar helpers do nothing once the activity is finishing, and when
 * called off the main thread they post their work through runOnUiThread. The fragment helpers
 * first run a validate method that throws for a null fragment or a finishing activity.
 */
package io.loop.presentation.binding;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import io.loop.R;
import io.loop.presentation.util.FragmentUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True from onStop until the next onStart and false before the first onStart; isStopped
     * reports it so callers can tell whether the activity is visible.
     */
    private boolean stopped;

    /**
     * The most recently created toast, kept so cancelToast can dismiss it; each show replaces it,
     * and it is null until the first toast.
     */
    protected Toast toast;

    /**
     * Subclasses return true to get the right-slide open animation in onCreate and the matching
     * close animation in onBackPressed.
     */
    protected boolean hasSlideTransition() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets Calligraphy apply its custom fonts to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // overridePendingTransition here sets the animation used as this activity opens; passing
        // 0, 0 opens it with no animation.
        if (hasSlideTransition()) {
            overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_scale);
        } else {
            overridePendingTransition(0, 0);
        }

        // The task description sets the title, icon and colour of this task's entry in the recents
        // screen.
        if (Build.VERSION.SDK_INT > 21) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String title = getString(R.string.app_name);
            // The accent colour is what tints the recents entry.
            int colorAccent = getResources().getColor(R.color.colorAccent);

            ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(title, icon, colorAccent);

            setTaskDescription(taskDescription);
        }
    }

    protected void revealCircular(View view, long duration, Animator.AnimatorListener listener) {
        // The reveal takes the centre in the view's own coordinates. A view 200 wide gives x = 100.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        int radius = view.getWidth();

        FastOutLinearInInterpolator interpolator = new FastOutLinearInInterpolator();

        // The start radius is the full width and the end radius is 0, so the circle shrinks and
        // the view ends fully hidden; the listener is told when it ends. For a 200 by 100 view the
        // circle starts with radius 200 around (100, 50).
        Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, radius, 0);
        anim.setDuration(duration);
        anim.setInterpolator(interpolator);
        anim.addListener(listener);
        anim.start();
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    protected void setFullscreenLayout(View view) {
        if (Build.VERSION.SDK_INT >= 16) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays content out behind the status bar
            // while keeping the reported insets steady as system bars show or hide; below API 16
            // nothing changes.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it gets the same back stack
            // handling and close animation as the back key.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped once the activity is finishing, but the close animation
        // is still applied when slide transitions are on.
        if (!isFinishing()) {
            super.onBackPressed();
        }
        if (hasSlideTransition()) {
            overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_out_to_right);
        }
    }

    protected void setupToolbar(boolean displayHomeAsUpEnabled) {
        // The action bar is used without a null check, so an action bar or toolbar must already be
        // set; the one flag drives both the up arrow and the home display.
        getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
        getSupportActionBar().setDisplayShowHomeEnabled(displayHomeAsUpEnabled);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }

    /** Cancels the toast currently shown, if any. */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Does nothing once finishing. On the main thread it builds and shows the toast, applying the
     * gravity with zero offsets unless it is NO_GRAVITY; on any other thread it posts showToastNow
     * to the UI thread.
     */
    private void showToast(final String message, final int length, final int gravity) {
        if (!isFinishing()) {
            if (!FragmentUtils.isMainThread()) {
                runOnUiThread(() -> showToastNow(message, length));
            } else {
                toast = Toast.makeText(BaseActivity.this, message, length);
                if (gravity != Gravity.NO_GRAVITY) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        }
    }

    private void showToastNow(String message, int length) {
        toast = Toast.makeText(BaseActivity.this, message, length);
        toast.show();
    }

    public void showShortToast(final String message) {
        showToast(message, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    /**
     * message is a string resource id, resolved with getString before the short toast is shown.
     */
    public void showToastWithGravity(int message, int gravity) {
        showToast(getString(message), Toast.LENGTH_SHORT, gravity);
    }

    public void showShortToast(final int message) {
        showToast(getString(message), Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG, Gravity.NO_GRAVITY);
    }

    public void showLongToast(int message) {
        showToast(getString(message), Toast.LENGTH_LONG, Gravity.NO_GRAVITY);
    }

    /**
     * Follows the same threading rule as showToast: it shows the snackbar directly on the main
     * thread and otherwise posts it through runOnUiThread, doing nothing once finishing.
     */
    private void showSnackbar(final View view, final String message, final int length) {
        if (!isFinishing()) {
            if (!FragmentUtils.isMainThread()) {
                runOnUiThread(() -> showSnackbarNow(view, message, length));
            } else {
                Snackbar.make(view, message, length).show();

            }
        }
    }

    static void showSnackbarNow(View view, String message, int length) {
        Snackbar.make(view, message, length).show();
    }

    protected void showSnackbar(View view, String message) {
        showSnackbar(view, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Checks isFinishing before resolving the resource id, then shows a long snackbar through the
     * String overload.
     */
    protected void showSnackbar(View view, int message) {
        if (!isFinishing()) {
            String text = getString(message);
            showSnackbar(view, text);
        }
    }

    /**
     * Null is checked before the finishing state, so a null fragment gives
     * IllegalArgumentException and a valid fragment on a finishing activity gives
     * IllegalStateException, each with the message passed in.
     */
    private void validateFragment(Fragment fragment, String messageNull, String messageFinish) {
        if (fragment == null) {
            throw new IllegalArgumentException(messageNull);
        }
        if (isFinishing()) {
            throw new IllegalStateException(messageFinish);
        }
    }

    protected void validateHide(Fragment fragment) {
        validateFragment(fragment, "Cannot hide NULL fragment", "You are trying to hide fragment while activity is finishing");
    }

    protected void validateShow(Fragment fragment) {
        validateFragment(fragment, "Cannot show NULL fragment", "You are trying to show fragment while activity is finishing");
    }

    protected void validateAdd(Fragment fragment) {
        validateFragment(fragment, "Cannot add NULL fragment", "You are trying to add fragment while activity is finishing");
    }

    protected void validateReplace(Fragment fragment) {
        validateFragment(fragment, "Cannot replace NULL fragment", "You are trying to replace fragment while activity is finishing");
    }

    /**
     * If a back stack entry named tag exists, popBackStackImmediate with flag 0 pops the entries
     * above it and returns true, and the passed fragment is not used. Only otherwise is a replace
     * transaction built, added to the back stack under tag when asked, and committed unless the
     * activity is finishing.
     */
    public void replaceFragment(Fragment fragment, int resourceId, boolean addBackStack, String tag) {
        validateReplace(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.popBackStackImmediate(tag, 0)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(resourceId, fragment);
            if (addBackStack) {
                transaction.addToBackStack(tag);
            }
            if (!isFinishing()) {
                transaction.commit();
            }
        }
    }

    public void replaceFragment(Fragment fragment, int resourceId, boolean addBackStack) {
        // Uses the fragment's class name as the back stack tag, so a later call with the same
        // class returns to the existing entry when that entry was added to the back stack.
        replaceFragment(fragment, resourceId, addBackStack, fragment.getClass().getName());
    }

    public void hideFragment(Fragment fragment) {
        validateHide(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .hide(fragment)
                .commit();
    }

    /**
     * The four animation resources follow setCustomAnimations order: enter, exit, then pop enter
     * and pop exit, which are used when the transaction is popped.
     */
    public void hideFragmentAnimated(Fragment fragment,
                                     int enter, int exit, int popEnter, int popExit) {
        validateHide(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        enter, exit, popEnter, popExit)
                .hide(fragment)
                .commit();
    }

    /**
     * Counterpart of hideFragmentAnimated that shows a hidden fragment, taking the same animation
     * arguments.
     */
    public void showFragmentAnimated(Fragment fragment,
                                     int enter, int exit, int popEnter, int popExit) {
        validateShow(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        enter, exit, popEnter, popExit)
                .show(fragment)
                .commit();
    }
}
