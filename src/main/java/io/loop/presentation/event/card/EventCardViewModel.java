package io.loop.presentation.event.card;

import android.databinding.Bindable;
import android.view.View;

import io.loop.R;
import io.loop.presentation.walkthrough.VenueFollowAdapter;
import io.loop.presentation.widget.recyclerview.extension.LoadingSection;
import io.loop.presentation.widget.swipecards.SwipeCardView;

/**
 * The empty-feed row: a deck of venue cards with a pass (left) and a follow (right) button.
 */
public class EventCardViewModel extends LoadingSection {

    public final View.OnClickListener leftClickListener;
    public final View.OnClickListener rightClickListener;

    private final VenueFollowAdapter adapter;
    private final SwipeCardView.CardFlingListener cardStyle;

    public EventCardViewModel(VenueFollowAdapter adapter, SwipeCardView.CardFlingListener cardStyle,
                              View.OnClickListener leftClickListener,
                              View.OnClickListener rightClickListener) {
        super(R.layout.extension_empty_my_feed);
        this.adapter = adapter;
        this.cardStyle = cardStyle;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    @Bindable
    public SwipeCardView.CardFlingListener getCardStyle() {
        return cardStyle;
    }

    @Bindable
    public VenueFollowAdapter getAdapter() {
        return adapter;
    }
}
