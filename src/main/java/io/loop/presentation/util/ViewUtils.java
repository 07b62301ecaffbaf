/*
 * Static view helpers: set the bottom padding while keeping the other sides, replace or clear one
 * compound drawable of a TextView while keeping the other three, and run a callback once before
 * the next draw. getCompoundDrawables returns the drawables in left, top, right, bottom order, so
 * index 0 is the left slot and index 2 the right slot.
 */
package io.loop.presentation.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ViewUtils {

    public static void setPaddingBottom(View view, int paddingBottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
    }

    public static void clearEndDrawable(TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        // Sets only the right slot, index 2, to null.
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
    }

    public static void setStartDrawable(TextView textView, int drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // Replaces the left slot, index 0, with the given resource and keeps the other three
        // drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                textView.getContext().getResources().getDrawable(drawable), drawables[1], drawables[2], drawables[3]);
    }

    public static void setEndDrawable(TextView textView, int drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable endDrawable = textView.getContext().getResources().getDrawable(drawable);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], endDrawable, drawables[3]);
    }

    public static void doOnPreDraw(final View view, final PreDrawCallback callback) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before running the callback, so the callback runs
                // for one draw only. Returning true lets that draw proceed.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                callback.run();
                return true;
            }
        });
    }

    public interface PreDrawCallback {
        void run();
    }

}
