/*
 * Observable model for the weekly picks row, the first item of the collection list; setItems swaps
 * the events and fires a property change for bound views.
 */
package io.loop.presentation.collection.list;

import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.adapter.ViewTyped;

import java.util.List;

public class WeeklyPicksModel extends android.databinding.BaseObservable implements ViewTyped {

    public List<EventVenue> items;

    public WeeklyPicksModel(List<EventVenue> items) {
        this.items = items;
    }

    @Override
    public int getViewType() {
        return R.layout.list_item_weekly_picks;
    }

    public void setItems(List<EventVenue> items) {
        this.items = items;
        notifyPropertyChanged(10);
    }

    /**
     * Any two WeeklyPicksModel instances are equal, whatever their items.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof WeeklyPicksModel;
    }
}
