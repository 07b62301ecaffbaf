/*
 * Base fragment that gets an injection component from its host activity, passes hidden-state
 * changes on to its child fragments, and shows toasts and snackbars only while it is added to a
 * host that is not finishing. Off the main thread, the display helpers post their work through the
 * activity's runOnUiThread.
 */
package io.loop.presentation.binding;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import io.loop.presentation.injection.ComponentProvider;
import io.loop.presentation.util.FragmentUtils;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseFragment extends Fragment {

    protected Toast toast;

    /**
     * Throws IllegalStateException when detached. When the host is a ComponentProvider, its
     * component is cast unchecked to T, so a wrong injectionType fails at the caller's assignment
     * rather than here; any other host gives null.
     */
    protected <T> T inject(Class<T> injectionType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment is not attached to activity. Can't inject");
        } else if (activity instanceof ComponentProvider) {
            return (T) ((ComponentProvider) activity).get();
        }

        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //propagate the event to all child fragments
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Both the child list and each entry are null-checked before the event is forwarded.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
    }

    private void showToast(final String message, int length) {
        final Activity activity = getActivity();
        // Requires the fragment to be added and its activity to exist and not be finishing;
        // otherwise the toast is dropped without error.
        if (isAdded() && activity != null && !activity.isFinishing()) {
            if (!FragmentUtils.isMainThread()) {
                activity.runOnUiThread(() -> showToastNow(activity, message, length));
            } else {
                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    private void showToastNow(Activity activity, String message, int length) {
        toast = Toast.makeText(activity, message, length);
        toast.show();
    }

    /**
     * The resource is resolved only while attached, because getString needs the fragment's host
     * context.
     */
    protected void showShortToast(final int message) {
        if (getActivity() != null && isAdded()) {
            String text = getString(message);
            showToast(text, Toast.LENGTH_SHORT);
        }
    }

    private void showSnackbar(final View view, final String message, final int length) {
        final Activity activity = getActivity();
        if (isAdded() && activity != null && !activity.isFinishing()) {
            if (!FragmentUtils.isMainThread()) {
                activity.runOnUiThread(() -> showSnackbarNow(view, message, length));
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
     * Same attachment check as showShortToast before resolving the text, then a long snackbar
     * through the String overload.
     */
    protected void showSnackbar(View view, int message) {
        if (getActivity() != null && isAdded()) {
            String text = getString(message);
            showSnackbar(view, text);
        }
    }
}
