/*
 * Binds a weekly-picks list item, whose RecyclerView of picks is filled from an observable
 * WeeklyPicksModel through ViewBindings.bindWeeklyPicks. setWeeklyPicks registers the model in
 * observer slot 0 and sets dirty bit 1. A whole-object change notification from the model sets bit
 * 1 again, and invalidateAll sets bit 2. On either bit, executeBindings hands the current model,
 * which may be null, to bindWeeklyPicks. The collection name TextView is exposed by id but not
 * written.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.R;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.collection.list.WeeklyPicksModel;

public class WeeklyPicksItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title is found by id (index 2); the root (0) and the picks list (1) carry
        // binding tags.
        sViewsWithIds.put(R.id.collectionName, 2);
    }
    // views
    public final TextView collectionName;
    public final RecyclerView picks;
    private final LinearLayout rootLayout;
    // variables
    private WeeklyPicksModel weeklyPicks;
    // state
    private long mDirtyFlags = -1L;

    public WeeklyPicksItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, local field id 0, which holds the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.collectionName = (TextView) bindings[2];
        this.picks = (RecyclerView) bindings[1];
        this.picks.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all variables and included bindings as dirty, which requires that they
     * be re-bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full invalidation. The single 0x3 mask makes it act like a model change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 7 is the model's variable id; other ids return false.
            case 7:
                setWeeklyPicks((WeeklyPicksModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setWeeklyPicks(WeeklyPicksModel weeklyPicks) {
        // Moves slot 0 from any previous model to this one, so only the current model's
        // notifications arrive.
        updateRegistration(0, weeklyPicks);
        this.weeklyPicks = weeklyPicks;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Lets anything observing this binding see that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeeklyPicks((WeeklyPicksModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeeklyPicks(WeeklyPicksModel WeeklyPicks, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notification, triggers a rebind. A change reported
            // under any other property id returns false and leaves the list as it is.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        WeeklyPicksModel weeklyPicks = this.weeklyPicks;


        // A replaced model, a whole-model change or a full invalidation each rebind the list with
        // the current model.
        if ((dirtyFlags & 0x3L) != 0) {

                    ViewBindings.bindWeeklyPicks(this.picks, weeklyPicks);
        }
    }
    public static WeeklyPicksItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/list_item_weekly_picks_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeeklyPicksItemBinding(bindingComponent, view);
    }
}
