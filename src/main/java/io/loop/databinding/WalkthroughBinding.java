/*
 * Holds typed references to a walkthrough screen under a RelativeLayout root: a ViewPager, a
 * bottom container with title and description text, a CirclePageIndicator, and a skip button in
 * its own container. All seven child views are found by id through mapBindings into an eight-slot
 * array. None of them receives bound data, so setVariable and onFieldChange return false.
 * invalidateAll() sets a single dirty bit, executeBindings() clears it, and bind() verifies the
 * root view's layout tag and throws on a mismatch.
 */
package io.loop.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import io.loop.R;

public class WalkthroughBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices. Slot 0 is kept for the root, so the numbering
     * starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomContainer, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.skipContainer, 6);
        sViewsWithIds.put(R.id.skipButton, 7);
    }
    // views
    public final LinearLayout bottomContainer;
    public final TextView description;
    public final CirclePageIndicator indicator;
    private final RelativeLayout rootLayout;
    public final TextView skipButton;
    public final FrameLayout skipContainer;
    public final TextView title;
    public final ViewPager viewPager;

    /**
     * A value of -1 makes the binding pending from construction, and invalidateAll() then narrows
     * the flags to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public WalkthroughBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomContainer = (LinearLayout) bindings[2];
        this.description = (TextView) bindings[4];
        this.indicator = (CirclePageIndicator) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipButton = (TextView) bindings[7];
        this.skipContainer = (FrameLayout) bindings[6];
        this.title = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Requests the first pass, which clears the flag so that hasPendingBindings() turns false
        // afterward.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass clears the flag set in invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the same lock that hasPendingBindings() takes, so both
            // always see one consistent value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static WalkthroughBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this check too and throws.
        if (!"layout/activity_walkthrough_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkthroughBinding(bindingComponent, view);
    }
}
