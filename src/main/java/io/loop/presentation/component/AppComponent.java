/*
 * Declares the entry points of the presentation layer's object graph. The inject overloads fill
 * the fields of fragments, activities and a service, and the other methods hand out child
 * injectors. Some child injectors come from plain getters, while createSubcomponent and
 * createVenueComponent need an argument from the caller.
 */
package io.loop.presentation.component;

import io.loop.presentation.auth.ForgotPasswordInjector;
import io.loop.presentation.auth.LoginActivityInjector;
import io.loop.presentation.collection.add_to_collection.AddToCollectionInjector;
import io.loop.presentation.collection.collection_venues.EditCollectionActivity;
import io.loop.presentation.collection.details.CollectionDetailsActivity;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.event.list.EventListFragment;
import io.loop.presentation.event.search.SearchEventsFragment;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.viewinject.MainViews;
import io.loop.presentation.notifications.NotificationsInjector;
import io.loop.presentation.notifications.NotificationsService;
import io.loop.presentation.settings.SettingsActivity;
import io.loop.presentation.venue.MyVenuesActivity;
import io.loop.presentation.venue.SearchVenuesFragment;
import io.loop.presentation.venue.VenueComponent;
import io.loop.presentation.venue.VenueModule;
import io.loop.presentation.walkthrough.WalkthroughFollowFragment;

public interface AppComponent {
    /**
     * Needs a MainViews from the caller, so a screen can get this child injector only once its
     * views exist; createVenueComponent likewise needs a VenueModule.
     */
    ComponentInjector createSubcomponent(MainViews views);

    /**
     * Java picks among these inject overloads by the argument's declared type at the call site,
     * not by its runtime class, so the static type passed in decides which entry point runs.
     */
    void inject(EventListFragment injector);

    void inject(SearchEventsFragment injector);

    void inject(EventDetailsActivity injector);

    void inject(MyVenuesActivity injector);

    void inject(CollectionDetailsActivity injector);

    void inject(NotificationsService injector);

    void inject(EditCollectionActivity injector);

    /**
     * Written with the fully qualified name because EventsFragment is not imported above.
     */
    void inject(io.loop.presentation.event.EventsFragment injector);

    void inject(SettingsActivity injector);


    LoginActivityInjector getLoginComponent();

    ForgotPasswordInjector getForgotPasswordComponent();

    VenueComponent createVenueComponent(VenueModule module);

    AddToCollectionInjector getAddToCollectionComponent();

    NotificationsInjector getNotificationsComponent();

    void inject(SearchVenuesFragment injector);

    void inject(WalkthroughFollowFragment injector);


}
