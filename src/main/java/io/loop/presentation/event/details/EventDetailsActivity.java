package io.loop.presentation.event.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.loop.R;
import io.loop.databinding.ActivityEventDetailsBinding;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Label;
import io.loop.presentation.App;
import io.loop.presentation.TransparentOverlayFragment;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.notifications.NotificationsService;
import io.loop.presentation.widget.RoundedImageView;

/**
 * Event details: image, name, description with read more, date, venue, link, tickets and a map
 * with the venue marker; the toolbar star stars the event.
 */
public class EventDetailsActivity extends BaseActivity implements EventDetailsView, OnMapReadyCallback {

    EventDetailsPresenter presenter;

    /**
     * Read by the event_main_info layout: whether the read-more button shows and whether the
     * whole description shows.
     */
    public final ObservableBoolean readMoreVisible = new ObservableBoolean();

    public final ObservableBoolean showMore = new ObservableBoolean();

    private ActivityEventDetailsBinding binding;
    private EventVenue event;
    private GoogleMap googleMap;
    private Marker marker;

    public static Intent createIntent(Context context, String eventId) {
        return new Intent(context, EventDetailsActivity.class).putExtra("EXTRA_EVENT_ID", eventId);
    }

    public static void start(Context context, String eventId) {
        context.startActivity(createIntent(context, eventId));
    }

    /**
     * The image of the clicked row is the shared element; its URL shows until the event loads.
     */
    public static void start(Activity activity, RoundedImageView sharedImage, float cornerRadius,
                             String eventId, String imageUrl) {
        Intent intent = createIntent(activity, eventId).putExtra("EXTRA_IMAGE_URL", imageUrl);
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedImage, sharedImage.getTransitionName()).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        String eventId = getIntent().getStringExtra("EXTRA_EVENT_ID");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        setSupportActionBar(binding.toolbar.toolbar);
        setupToolbar(true);
        binding.eventImage.setTransitionName(getString(R.string.transition_event_image) + eventId);
        ViewBindings.loadBanner(binding.eventImage, getIntent().getStringExtra("EXTRA_IMAGE_URL"));
        binding.eventMainInfo.setActivity(this);
        binding.eventMainInfo.readMoreButton.setOnClickListener(view -> showMore.set(!showMore.get()));
        binding.listTickets.setLayoutManager(new LinearLayoutManager(this));

        TransparentOverlayFragment mapFragment = new TransparentOverlayFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        // Touches on the map stop the scroll view from intercepting the gesture.
        mapFragment.setTouchListener(() -> binding.scrollView.requestDisallowInterceptTouchEvent(true));
        mapFragment.getMapAsync(this);

        presenter.attachView(this);
        presenter.loadEvent(eventId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showEvent(EventVenue event) {
        this.event = event;
        binding.setEvent(event);
        ViewBindings.loadEventImage(binding.eventImage, event);
        // Only descriptions longer than 250 characters get the read-more button.
        String description = event.event.getDescription();
        readMoreVisible.set(description != null && description.length() > 250);

        boolean hasTickets = !TextUtils.isEmpty(event.event.getTickets());
        binding.ticketsLabel.setVisibility(hasTickets ? View.VISIBLE : View.GONE);
        binding.listTickets.setVisibility(hasTickets ? View.VISIBLE : View.GONE);
        SelectableAdapter<Label> tickets = new SelectableAdapter<Label>() {
            @Override
            protected int getItemType(int position) {
                return R.layout.list_item_ticket;
            }
        };
        tickets.addItem(new Label(event.event.getPrice(), event.event.getTickets()));
        binding.listTickets.setAdapter(tickets);

        updateMarker();
        invalidateOptionsMenu();
    }

    @Override
    public void showLoadError() {
        showShortToast(R.string.error_loading_event);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        updateMarker();
    }

    /**
     * Runs once both the map and the event exist.
     */
    private void updateMarker() {
        if (marker == null && googleMap != null && event != null) {
            LatLng location = new LatLng(event.venue.getLatitude(), event.venue.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
            marker = googleMap.addMarker(new MarkerOptions().position(location).visible(true).draggable(false));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (event != null) {
            menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.favorites)
                    .setIcon(event.event.isStarred()
                            ? R.drawable.ic_star_yellow_600_24dp : R.drawable.ic_star_border_grey_500_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            presenter.star(event);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called offline, when no star request is made.
     */
    @Override
    public void showNoConnection() {
        showShortToast(R.string.no_internet_connection);
    }

    @Override
    public void onEventStarred(EventVenue eventVenue) {
        event = eventVenue;
        invalidateOptionsMenu();
        // update the event's notifications
        NotificationsService.schedule(this, eventVenue.isChecked(), eventVenue.event.getId(),
                eventVenue.event.getName(), eventVenue.event.getStartTime());
    }

    @Override
    public void onStarError() {
        invalidateOptionsMenu();
    }
}
