package io.loop.presentation.event.details;

import io.loop.domain.events.source.EventDetailSource;
import io.loop.domain.events.source.EventItemSource;
import io.loop.presentation.event.EventStarPresenter;

import rx.Subscription;

/**
 * Loads one event and stars it.
 */
public class EventDetailsPresenter extends EventStarPresenter<EventDetailsView> {

    private final EventDetailSource detailUseCase;

    private Subscription loadSubscription;
    private EventDetailsView view;

    /**
     * The constructor is package-private, so only code in this package, such as the factory, can
     * build the presenter.
     */
    EventDetailsPresenter(EventDetailSource detailUseCase, EventItemSource repository) {
        super(repository);
        this.detailUseCase = detailUseCase;
    }

    /**
     * An event found nowhere is a load error too.
     */
    void loadEvent(String eventId) {
        // first() passes on only the first event the source emits and then completes, so later
        // emissions never reach the view.
        loadSubscription = detailUseCase.loadEvent(eventId).first()
                .subscribe(event -> view.showEvent(event), e -> view.showLoadError());
    }

    @Override
    public void attachView(EventDetailsView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        // The load is cancelled before the base detach, so no result is delivered to this view
        // after the pause.
        unsubscribeQuietly(loadSubscription);
        super.detachView();
    }
}
