package io.loop.presentation.util;

import android.support.v4.view.ViewCompat;
import android.util.Property;
import android.view.View;

/**
 * Utility helper for managing the "offsetting" of {@link android.view.View}s. This class also
 * handles initial offset capture. It is designed to be used in situations where a view needs to
 * remember its offset (relative to its layout position)
 */
public class ViewOffsetHelper {

    /**
     * Lets animators drive the vertical offset, e.g. ObjectAnimator on this property with a
     * ViewOffsetHelper as target.
     */
    public static final Property<ViewOffsetHelper, Integer> topAndBottomOffsetProperty =
            new Interpolators.IntProperty<ViewOffsetHelper>("topAndBottomOffset") {
                @Override
                public void setValue(ViewOffsetHelper object, int value) {
                    object.setTopAndBottomOffset(value);
                }

                @Override
                public Integer get(ViewOffsetHelper object) {
                    return object.getTopAndBottomOffset();
                }
            };

    private final View view;

    /**
     * Layout position captured at the last onViewLayout; offsets are measured from here.
     */
    private int layoutTop;
    private int layoutLeft;
    private int offset; // initially 0 top and bottom offsets
    private int offsetLeft; // initially 0 left and right offsets

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Call this when the view is first laid out. This fetches the appropriate {@link View} dimensions
     * and saves them, then applies any currently set offsets.
     */
    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * @param offset the offset in px (pixels) to set to the applicable {@link View}
     * @return true if a sufficient change in offset has occurred (i.e. the previously set
     *      offset value is not equal to @param offset, otherwise false.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Adds to the current offset and always reapplies, even when the delta is zero.
     */
    public void setTopAndBottomOffsetDelta(int offsetDelta) {
        offset += offsetDelta;
        applyOffsets();
    }

    public int getTopAndBottomOffset() {
        return offset;
    }

    /**
     * Adopts whatever position the view has now as the stored offsets, without moving it, for when
     * something else moved the view.
     */
    public void updateOffsets() {
        offset = (view.getTop() - layoutTop);
        offsetLeft = (view.getLeft() - layoutLeft);
    }

    /**
     * Moves the view only by the difference between the desired and current offset, so repeated
     * calls are idempotent: desired 10 with the view already 4 below layoutTop moves it 6 more.
     */
    private void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }
}
