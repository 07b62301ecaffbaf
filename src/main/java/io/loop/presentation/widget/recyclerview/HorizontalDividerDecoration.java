/*
 * Reserves a gap to the right of each item equal to the drawable's intrinsic width and paints the
 * drawable there, from the item's top to its bottom.
 */
package io.loop.presentation.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable as a gap between the items of a horizontal list.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public HorizontalDividerDecoration(Context context, @DrawableRes int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Clamped at 0 because a drawable with no intrinsic width reports -1.
        outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The last attached child is skipped, so no drawable is painted after it, although its gap
        // is still reserved.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            divider.setBounds(child.getRight(), child.getTop(),
                    child.getRight() + Math.max(0, divider.getIntrinsicWidth()), child.getBottom());
            divider.draw(canvas);
        }
    }
}
