/*
 * Holds the main screen's views: the coordinator root, app bar, toolbar and its title, the tab
 * layout, fragment container, bottom navigation, a floating action button and an included search
 * bar inside a frame. It declares no variables. Its only observed field is the search bar include.
 * executeBindings binds no values and only clears the flags and runs the search bar's pending
 * bindings.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import io.loop.R;
import io.loop.presentation.widget.CustomFontTabLayout;

public class MainActivityBinding extends ViewDataBinding {

    /**
     * There are 10 slots. The searchbar include sits under the frame in slot 1, and its binding
     * goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[]{"searchbar"}, new int[]{2}, new int[]{R.layout.searchbar});
        // Field names differ from the ids they come from. For example, addCollection in slot 9
        // becomes fab, bottomBar becomes bottomNavigation, searchTabLayout becomes tabsContainer
        // and title becomes toolbarTitle.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.searchTabLayout, 6);
        sViewsWithIds.put(R.id.fragmentContainer, 7);
        sViewsWithIds.put(R.id.bottomBar, 8);
        sViewsWithIds.put(R.id.addCollection, 9);
    }
    /**
     * Starts with every bit set. 0x1 marks a search bar change and 0x2 marks invalidate-all.
     */
    private long mDirtyFlags = -1L;
    // views
    public final FloatingActionButton fab;
    public final AppBarLayout appBar;
    public final AHBottomNavigation bottomNavigation;
    public final CoordinatorLayout root;
    public final FrameLayout fragmentContainer;
    private final FrameLayout searchBarContainer;
    public final SearchBarBinding searchBar;
    public final CustomFontTabLayout tabsContainer;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, which is the search bar include.
        super(bindingComponent, root, 1);
        // 10 is one past the highest slot, 9 (fab).
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[9];
        this.appBar = (AppBarLayout) bindings[3];
        this.bottomNavigation = (AHBottomNavigation) bindings[8];
        this.root = (CoordinatorLayout) bindings[0];
        // Clears the binding tag that was used to find the root during mapBindings.
        this.root.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[7];
        this.searchBarContainer = (FrameLayout) bindings[1];
        this.searchBarContainer.setTag(null);
        this.searchBar = (SearchBarBinding) bindings[2];
        this.tabsContainer = (CustomFontTabLayout) bindings[6];
        this.toolbarTitle = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        // Here root is the constructor's View parameter, which hides the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, keeping the binding pending until the next pass.
            mDirtyFlags = 0x2L;
        }
        // Also resets the include, so the search bar rebinds as well.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id reports no change.
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(SearchBarBinding SearchBar, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only keeps a pass pending; no value of this class depends on the bit.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock; resetting them is what makes this
        // object's own part of hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // Only the include's executePendingBindings() runs; this class binds no values.
                searchBar.executePendingBindings();
    }

    public static MainActivityBinding inflate(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root's tag is not this layout's
        // tag string.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
