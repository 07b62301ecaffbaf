/*
 * Moves its one child vertically between a shown position, where it sits as laid out, and a hidden
 * one, pushed down by its own height. ViewDragHelper handles direct drags, the nested-scroll
 * callbacks move the child as scrolls reach it, and ObjectAnimator drives show, hide and settling
 * through the offset helper. The settling flag makes each animation run to its end before another
 * starts, and the nestedScrolling flag keeps touch interception off during a nested scroll.
 * Listeners get the child's top on each move and a settled call when it reaches the hidden
 * position.
 */
package io.loop.presentation.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.loop.presentation.util.Interpolators;
import io.loop.presentation.util.MathUtils;
import io.loop.presentation.util.ViewOffsetHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Layout that behaves like a bottom sheet that can be dragged up and down.
 * <p/>
 * Its single child can be dragged directly or moved in response to nested scrolling.
 */
public class BottomSheet extends FrameLayout {

    private ViewDragHelper dragHelper;
    private ViewOffsetHelper offsetHelper;
    private View content;
    private List<BottomSheetCallback> listeners;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Top and bottom of the child as laid out, refreshed on each layout; range is its height and
     * is the offset at which the sheet is hidden.
     */
    private int minTop;
    private int maxTop;
    private int range;
    /**
     * Child top when a vertical nested scroll began; compared on stop to tell whether that scroll
     * moved the sheet.
     */
    private int startTop;
    /**
     * True while an offset animation runs; animateOffset ignores new requests until it clears.
     */
    private boolean settling = false;
    private boolean nestedScrolling = false;
    private boolean laidOut = false;
    /**
     * Set on every touch that reaches onInterceptTouchEvent, and passed to listeners as the
     * dragging flag.
     */
    private boolean touching = false;

    /**
     * Lets only the child be dragged, and only vertically between minTop and maxTop;
     * clampViewPositionHorizontal returns the current left so horizontal motion is dropped.
     */
    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(final View child, final int pointerId) {
            return child == content;
        }

        @Override
        public int clampViewPositionVertical(final View child, final int top, final int dy) {
            return Math.min(Math.max(top, minTop), maxTop);
        }

        @Override
        public int clampViewPositionHorizontal(final View child, final int left, final int dx) {
            return content.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(final View child) {
            return maxTop - minTop;
        }

        @Override
        public void onViewPositionChanged(final View changedView, final int left, final int top,
                final int dx, final int dy) {
            offsetHelper.updateOffsets();
            notifySlide();
        }

        // A release moving down at least the minimum fling speed hides the sheet; any other
        // release, including a slow downward one or one at rest, shows it again.
        @Override
        public void onViewReleased(final View releasedChild, final float xvel, final float yvel) {
            final boolean scrollingDown = yvel >= minFlingVelocity;
            animateTo(scrollingDown ? range : 0, computeSettleDuration(yvel, scrollingDown));
        }
    };

    /**
     * Runs on each layout of the child. The first layout places it at once; later, if its height
     * changed and no touch has been seen, it animates to the aspect-ratio position, starting from
     * the old top measured against the new minTop.
     */
    private final OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right,
                final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                final int oldBottom) {
            minTop = top;
            maxTop = bottom;
            range = maxTop - minTop;
            offsetHelper.onViewLayout();
            if (!laidOut) {
                snapToAspectRatio(false, -1);
                laidOut = true;
            } else if (!touching && (oldBottom - oldTop) != (bottom - top)) {
                snapToAspectRatio(true, oldTop - minTop);
            }
        }
    };

    public BottomSheet(final Context context) {
        this(context, null);
    }

    public BottomSheet(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    /**
     * Add a listener that will be notified of any changes in scroll state or position.
     */
    public void addListener(final BottomSheetCallback callback) {
        if (listeners == null) listeners = new CopyOnWriteArrayList<>();
        listeners.add(callback);
    }

    /**
     * Gradually hide the bottom sheet.
     */
    public void hide() {
        animateTo(range);
    }

    /**
     * Show the bottom sheet if it is hidden.
     */
    public void show() {
        animateTo(0);
    }

    /**
     * @return whether the sheet is in its fully expanded position.
     */
    public boolean isExpanded() {
        return content.getTop() == minTop;
    }

    /**
     * Allows a single child and forces it to the bottom, horizontally centred; params must be
     * FrameLayout.LayoutParams or the cast throws. The layout listener is attached here, so
     * minTop, maxTop and range stay zero until the child is laid out.
     */
    @Override
    public void addView(final View child, final int index,
            final ViewGroup.LayoutParams params) {
        if (content != null) {
            throw new UnsupportedOperationException("BottomSheet must only have 1 child view");
        }
        content = child;
        offsetHelper = new ViewOffsetHelper(content);
        content.addOnLayoutChangeListener(layoutListener);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        super.addView(child, index, params);
    }

    /**
     * Nested scrolling has priority, so no touch is taken then. Up and cancel end any drag; other
     * events go to the drag helper only when they land within this view while it is visible.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        touching = true;
        if (nestedScrolling) return false;
        boolean result = false;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragHelper.cancel();
                break;
            default:
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                if (isTouchOnSheet(x, y)) {
                    result = dragHelper.shouldInterceptTouchEvent(event);
                }
                break;
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // The event is consumed while the drag helper holds a captured view; otherwise FrameLayout
        // decides.
        return dragHelper.getCapturedView() != null || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes) {
        final boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (started) {
            nestedScrolling = true;
            startTop = content.getTop();
        }
        return started;
    }

    @Override
    public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed,
            final int dxUnconsumed, final int dyUnconsumed) {
        // A negative unconsumed dy is a downward pull the scrolling child could not use; the sheet
        // moves down by that amount, so -12 shifts it 12 pixels lower.
        if (dyUnconsumed < 0) {
            offsetHelper.setTopAndBottomOffsetDelta(-dyUnconsumed);
            notifySlide();
        }
    }

    @Override
    public void onNestedPreScroll(final View target, final int dx, final int dy,
            final int[] consumed) {
        // Pre scroll the view in order to move it off screen in response to upward scrolls
        // from nested scrollers (e.g. a listview).
        if (dy > 0) {
            // dragY is how far the sheet sits below its laid-out top. The move is capped at that
            // distance, so the sheet never rises past minTop: with dragY 40 and dy 100 it moves up
            // 40 and reports 40 consumed, leaving 60 for the child.
            final int dragY = content.getTop() - minTop;
            if (dragY >= 0) {
                final int correctedDy = Math.min(dragY, dy);
                offsetHelper.setTopAndBottomOffsetDelta(-correctedDy);
                notifySlide();
                consumed[1] = correctedDy; // The amount we actually moved the view
            }
        }
    }

    @Override
    public void onStopNestedScroll(final View target) {
        nestedScrolling = false;
        // A nested scroll that moved the sheet and left no animation running ends by animating
        // back to the shown position.
        if (!settling && content.getTop() != startTop) {
            show();
        }
    }

    @Override
    public boolean onNestedFling(final View target, final float velocityX, final float velocityY,
            final boolean consumed) {
        if (velocityY <= -minFlingVelocity && !target.canScrollVertically(-1)) {
            // A fast fling towards the top of a target that can't scroll further hides the sheet.
            animateTo(range, computeSettleDuration(velocityY, true));
            return true;
        } else if (velocityY > 0 && !isExpanded()) {
            animateTo(0, computeSettleDuration(velocityY, false));
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drag helper exists only after attachment, so the touch and computeScroll paths
        // require the view to be attached.
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    private boolean isTouchOnSheet(final int x, final int y) {
        return getVisibility() == VISIBLE && dragHelper.isViewUnder(this, x, y);
    }

    private void animateTo(final int newTop) {
        animateTo(newTop, 300L);
    }

    private void animateTo(final int newTop, final long duration) {
        animateOffset(offsetHelper.getTopAndBottomOffset(), newTop, duration);
    }

    /**
     * Offsets are relative to the laid-out top: 0 is shown, range is hidden. A request during
     * another animation is dropped, and a request for the offset already held animates nothing,
     * only reporting settled when that offset is at or beyond range.
     */
    private void animateOffset(final int startTop, final int newTop, final long duration) {
        if (settling) return;
        if (offsetHelper.getTopAndBottomOffset() == newTop) {
            if (newTop >= range) {
                notifySettled();
            }
        } else {
            settling = true;
            final ObjectAnimator animator = ObjectAnimator.ofInt(offsetHelper, ViewOffsetHelper
                    .topAndBottomOffsetProperty, startTop, newTop);
            animator.setDuration(duration);
            animator.setInterpolator(Interpolators.getInterpolator(getContext()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    notifySlide();
                    // Settled fires only for an exact hide; a show ends without it.
                    if (newTop == range) {
                        notifySettled();
                    }
                    settling = false;
                }
            });
            // Per-frame updates are wired only if listeners exist when the animation starts; a
            // listener added later sees just the end call. Frames at fraction 0 are skipped.
            if (listeners != null && !listeners.isEmpty()) {
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        if (animation.getAnimatedFraction() > 0) {
                            notifySlide();
                        }
                    }
                });
            }
            animator.start();
        }
    }

    /**
     * Scales a 300 ms base by the share of the full height still to travel and by how far the
     * speed is below the maximum, then adds 50 ms. For a 1000 pixel range with 500 left and a
     * clamped speed of half the maximum: 0.5 × 0.5 × 300 = 75, plus 50 gives 125 ms; at the
     * maximum speed any distance takes 50 ms.
     */
    private long computeSettleDuration(final float vel, final boolean scrollingDown) {
        final float dist = scrollingDown ? maxTop - content.getTop() : content.getTop() - minTop;
        final float clampedVel = MathUtils.clamp(minFlingVelocity, maxFlingVelocity, Math.abs(vel));
        return ((long) (dist / (maxTop - minTop) * (1.0f - clampedVel / maxFlingVelocity)
                * 300f)) + 50;
    }

    /**
     * Keeps the sheet's top at least at a 16:9 placement relative to the sheet's width.
     *
     * @param animate      whether to animate the change if it occurs. If no change is necessary,
     *                     nothing happens.
     * @param animateDelta the starting offset of the animation if <code>animate</code>
     *                     is <code>true</code>.
     */
    private void snapToAspectRatio(final boolean animate, final int animateDelta) {
        // Integer division truncates first: a 1080 pixel wide child gives 1080 / 16 = 67, times 9
        // = 603, so the sheet is moved when its top is less than 603.
        final int maxPlacement = (content.getMeasuredWidth() / 16) * 9;
        if (content.getTop() < maxPlacement) {
            // The offset is absolute, counted from the laid-out top, which the current top includes
            // an earlier offset on: it places the top exactly at maxPlacement.
            final int offset = maxPlacement - minTop;
            if (animate) {
                animateOffset(animateDelta, offset, 300);
            } else {
                offsetHelper.setTopAndBottomOffset(offset);
            }
        }
    }

    private void notifySettled() {
        if (listeners != null && !listeners.isEmpty()) {
            // The copy-on-write list iterates over a snapshot, so a callback that adds a listener
            // does not disturb this loop.
            for (BottomSheetCallback listener : listeners) listener.onSettled();
        }
    }

    private void notifySlide() {
        if (listeners != null && !listeners.isEmpty()) {
            for (BottomSheetCallback listener : listeners) {
                listener.onSlide(content.getTop(), touching);
            }
        }
    }

    /**
     * Both methods are empty, so a subclass overrides only the events it needs.
     */
    public static abstract class BottomSheetCallback {

        /**
         * @param top      the top position of the view
         * @param dragging whether the sheet has received touch input
         */
        public void onSlide(int top, boolean dragging) {}

        /**
         * Called when the sheet has settled in its hidden position.
         */
        public void onSettled() {}
    }
}
