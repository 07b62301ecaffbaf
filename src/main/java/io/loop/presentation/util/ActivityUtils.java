/*
 * Finds the Activity behind a view or a context. It returns the context itself when it is an
 * Activity, and otherwise unwraps one ContextWrapper level only. A failed cast is printed and null
 * is returned.
 */
package io.loop.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ActivityUtils {

    public static Activity getActivity(View view) {
        return getActivity(view.getContext());
    }

    public static Activity getActivity(Context context) {
        Activity activity = null;
        try {
            activity = (context instanceof Activity)
                    ? (Activity) context
                    : (Activity) ((ContextWrapper) context).getBaseContext();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return activity;
    }

}
