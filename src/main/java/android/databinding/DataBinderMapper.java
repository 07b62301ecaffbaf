/*
 * Turns layout resources into binding objects in two steps. getLayoutId reads the tag on a
 * layout's root view and returns the layout id. getDataBinder then builds the binding class for
 * that id over the inflated view. Both switches list the same layouts, so a layout added to only
 * one is either never recognised from its tag or recognised but never bound. Unknown input ends in
 * 0 or null rather than an exception, and no state is kept between calls.
 */
package android.databinding;

import android.view.View;

import io.loop.R;
import io.loop.databinding.*;

/** Maps the app's layouts to their binding classes, as a data-binding build generates it. */
class DataBinderMapper {
    /**
     * Minimum Android API level the mapper is declared for. None of the methods below read it.
     */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Picks the binding class by resource id and hands it the root view that is already inflated,
     * plus the component. An id not listed falls through to null, so a caller must treat null as
     * "this layout has no binding" rather than as an error.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case returns at once, so the order of cases does not matter and there is no
        // fall-through between them.
        switch (layoutId) {
            case R.layout.activity_main: return new MainActivityBinding(component, view);
            case R.layout.searchbar: return new SearchBarBinding(component, view);
            case R.layout.toolbar: return new ToolbarBinding(component, view);
            case R.layout.activity_login: return new LoginBinding(component, view);
            case R.layout.facebook_button: return new FacebookButtonBinding(component, view);
            case R.layout.login_input_fields: return new LoginInputFieldsBinding(component, view);
            case R.layout.activity_forgot_password: return new ForgotPasswordBinding(component, view);
            case R.layout.activity_walkthrough: return new WalkthroughBinding(component, view);
            case R.layout.fragment_walkthrough_image: return new FragmentWalkthroughImageBinding(component, view);
            case R.layout.fragment_walkthrough_follow: return new FragmentWalkthroughFollowBinding(component, view);
            case R.layout.list_item_venue_follow_card: return new VenueFollowCardBinding(component, view);
            // The binding class name here does not follow the layout name as the other cases do.
            // Renaming either side means editing this line by hand.
            case R.layout.activity_settings: return new ListToolbarBinding(component, view);
            case R.layout.list_item_settings: return new SettingsItemBinding(component, view);
            case R.layout.list_item_settings_category: return new SettingsCategoryBinding(component, view);
            case R.layout.activity_notifications: return new NotificationsBinding(component, view);
            case R.layout.activity_add_to_collection: return new ActivityAddToCollectionBinding(component, view);
            case R.layout.list_item_checkable_collection: return new CheckableCollectionItemBinding(component, view);
            case R.layout.activity_edit_collection: return new EditCollectionBinding(component, view);
            case R.layout.list_item_checkable_venue: return new CheckableVenueItemBinding(component, view);
            case R.layout.fragment_collection_list: return new FragmentCollectionListBinding(component, view);
            case R.layout.dialog_create_collection: return new CreateCollectionDialogBinding(component, view);
            case R.layout.list_item_weekly_picks: return new WeeklyPicksItemBinding(component, view);
            case R.layout.list_item_event_card_weekly_picks: return new WeeklyPicksEventCardBinding(component, view);
            case R.layout.list_item_collection_with_events: return new CollectionWithEventsItemBinding(component, view);
            case R.layout.list_item_event_card: return new EventCardBinding(component, view);
            case R.layout.extension_empty_collection: return new ExtensionEmptyCollectionBinding(component, view);
            case R.layout.fragment_events_list: return new FragmentEventsListBinding(component, view);
            case R.layout.list_item_event: return new EventItemBinding(component, view);
            case R.layout.extension_no_favorite_events: return new ExtensionNoFavoriteEventsBinding(component, view);
            case R.layout.fragment_search_container: return new FragmentSearchContainerBinding(component, view);
            case R.layout.fragment_venue_list: return new FragmentVenueListBinding(component, view);
            case R.layout.fragment_venue_about: return new FragmentVenueAboutBinding(component, view);
            case R.layout.venue_contact: return new VenueContactBinding(component, view);
            case R.layout.extension_loading: return new ExtensionLoadingBinding(component, view);
            case R.layout.extension_no_results: return new NoResultsBinding(component, view);
            case R.layout.extension_retry_error: return new ExtensionRetryErrorBinding(component, view);
            case R.layout.extension_no_internet_connection: return new ExtensionNoInternetConnectionBinding(component, view);
            case R.layout.event_main_info: return new EventMainInfoBinding(component, view);
            case R.layout.event_details: return new EventDetailsBinding(component, view);
            case R.layout.activity_event_details: return new ActivityEventDetailsBinding(component, view);
            case R.layout.activity_venue_details: return new VenueDetailsBinding(component, view);
            case R.layout.activity_collection_details: return new CollectionDetailsBinding(component, view);
            case R.layout.activity_my_venues: return new MyVenuesBinding(component, view);
            case R.layout.list_item_venue: return new VenueBinding(component, view);
            case R.layout.list_item_ticket: return new TicketBinding(component, view);
            case R.layout.list_item_event_details: return new EventDetailItemBinding(component, view);
            case R.layout.extension_empty_my_feed: return new ExtensionEmptyMyFeedBinding(component, view);
        }
        // Reached for any id missing from the switch, including 0, which getLayoutId returns for
        // an unknown tag.
        return null;
    }

    /**
     * Overload for a layout bound from several root views. It returns null for every id, so none
     * of the layouts listed above can be bound from more than one root.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a root view's tag to a layout id, and that id is what getDataBinder switches on.
     * For example, the tag "layout/toolbar_0" gives R.layout.toolbar, and getDataBinder turns that
     * into a ToolbarBinding.
     */
    int getLayoutId(String tag) {
        // An untagged view gives 0. Android never assigns 0 to a resource, so 0 can safely mean
        // "no layout".
        if (tag == null) {
            return 0;
        }
        // A string switch matches the whole tag exactly, so any tag with a different suffix or
        // prefix, or in different case, falls through to 0.
        switch (tag) {
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/searchbar_0": return R.layout.searchbar;
            case "layout/toolbar_0": return R.layout.toolbar;
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/facebook_button_0": return R.layout.facebook_button;
            case "layout/login_input_fields_0": return R.layout.login_input_fields;
            case "layout/activity_forgot_password_0": return R.layout.activity_forgot_password;
            case "layout/activity_walkthrough_0": return R.layout.activity_walkthrough;
            case "layout/fragment_walkthrough_image_0": return R.layout.fragment_walkthrough_image;
            case "layout/fragment_walkthrough_follow_0": return R.layout.fragment_walkthrough_follow;
            case "layout/list_item_venue_follow_card_0": return R.layout.list_item_venue_follow_card;
            case "layout/activity_settings_0": return R.layout.activity_settings;
            case "layout/list_item_settings_0": return R.layout.list_item_settings;
            case "layout/list_item_settings_category_0": return R.layout.list_item_settings_category;
            case "layout/activity_notifications_0": return R.layout.activity_notifications;
            case "layout/activity_add_to_collection_0": return R.layout.activity_add_to_collection;
            case "layout/list_item_checkable_collection_0": return R.layout.list_item_checkable_collection;
            case "layout/activity_edit_collection_0": return R.layout.activity_edit_collection;
            case "layout/list_item_checkable_venue_0": return R.layout.list_item_checkable_venue;
            case "layout/fragment_collection_list_0": return R.layout.fragment_collection_list;
            case "layout/dialog_create_collection_0": return R.layout.dialog_create_collection;
            case "layout/list_item_weekly_picks_0": return R.layout.list_item_weekly_picks;
            case "layout/list_item_event_card_weekly_picks_0": return R.layout.list_item_event_card_weekly_picks;
            case "layout/list_item_collection_with_events_0": return R.layout.list_item_collection_with_events;
            case "layout/list_item_event_card_0": return R.layout.list_item_event_card;
            case "layout/extension_empty_collection_0": return R.layout.extension_empty_collection;
            case "layout/fragment_events_list_0": return R.layout.fragment_events_list;
            case "layout/list_item_event_0": return R.layout.list_item_event;
            case "layout/extension_no_favorite_events_0": return R.layout.extension_no_favorite_events;
            case "layout/fragment_search_container_0": return R.layout.fragment_search_container;
            case "layout/fragment_venue_list_0": return R.layout.fragment_venue_list;
            case "layout/fragment_venue_about_0": return R.layout.fragment_venue_about;
            case "layout/venue_contact_0": return R.layout.venue_contact;
            case "layout/extension_loading_0": return R.layout.extension_loading;
            case "layout/extension_no_results_0": return R.layout.extension_no_results;
            case "layout/extension_retry_error_0": return R.layout.extension_retry_error;
            case "layout/extension_no_internet_connection_0": return R.layout.extension_no_internet_connection;
            case "layout/event_main_info_0": return R.layout.event_main_info;
            case "layout/event_details_0": return R.layout.event_details;
            case "layout/activity_event_details_0": return R.layout.activity_event_details;
            case "layout/activity_venue_details_0": return R.layout.activity_venue_details;
            case "layout/activity_collection_details_0": return R.layout.activity_collection_details;
            case "layout/activity_my_venues_0": return R.layout.activity_my_venues;
            case "layout/list_item_venue_0": return R.layout.list_item_venue;
            case "layout/list_item_ticket_0": return R.layout.list_item_ticket;
            case "layout/list_item_event_details_0": return R.layout.list_item_event_details;
            case "layout/extension_empty_my_feed_0": return R.layout.extension_empty_my_feed;
        }
        // A tag that names no listed layout ends here, the same as a null tag.
        return 0;
    }

    /**
     * Names a property id for the binding runtime. Only id 0, the catch-all BR._all, has a name.
     */
    String convertBrIdToString(int id) {
        // Every id other than 0 gives null, since BR declares no other properties.
        return id == 0 ? "_all" : null;
    }
}
