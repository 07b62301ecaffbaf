/*
 * Shows one venue's details, contact rows and a map, and binds itself as view model so the layout
 * can read the expanded and truncated flags. onActivityCreated injects VenueDependencies, wires
 * the description and contact-row clicks and shows the venue those dependencies supply. It then
 * adds the map, right away or, for a followed venue, after the shared-element enter transition.
 * The marker needs both the bound venue from showVenue and the GoogleMap from onMapReady. Each of
 * them calls updateMarker, so whichever comes last adds the marker, and only once.
 */
package io.loop.presentation.venue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.loop.R;
import io.loop.databinding.FragmentVenueAboutBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.TransparentOverlayFragment;
import io.loop.presentation.binding.BaseFragment;
import io.loop.presentation.widget.TransitionListenerAdapter;

public class VenueAboutViewModel extends BaseFragment
        implements OnMapReadyCallback {

    VenueDependencies dependencies;

    private FragmentVenueAboutBinding binding;

    /**
     * When true, the full description shows. Each read-more click flips it.
     */
    public final ObservableBoolean expanded = new ObservableBoolean();

    /**
     * Set once in showVenue, true when the description is longer than 250 characters, and not
     * changed afterwards.
     */
    public final ObservableBoolean truncated = new ObservableBoolean();

    /**
     * Holds the first venue given to showVenue; later calls are ignored while it is set. dialVenue
     * and openWebsite read it, so a venue must be shown before they run.
     */
    private Venue venue;

    private GoogleMap googleMap;

    /**
     * Non-null once the marker is placed, which stops updateMarker from adding a second one.
     */
    private Marker marker;

    public static VenueAboutViewModel newInstance() {
        Bundle args = new Bundle();

        VenueAboutViewModel fragment = new VenueAboutViewModel();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venue_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dependencies is null until this injection; everything below reads it.
        inject(VenueComponent.class).injectVenueFragment(this);

        binding.readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleDescription(v);
            }
        });
        binding.venueContact.phoneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClick(v);
            }
        });
        binding.venueContact.websiteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWebsiteClick(v);
            }
        });
        binding.venueContact.addressRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToMap(v);
            }
        });

        Venue venue = dependencies.getVenue();

        if (venue != null) {
            showVenue(venue);
        }

        // Let the shared element transition finish before the map is added.
        if (dependencies.isVenueFollowed()) {
            getActivity().getWindow()
                    .getSharedElementEnterTransition().addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    showMap();
                }
            });
        }
        else {
            showMap();
        }
    }

    final void onToggleDescription(View view) {
        expanded.set(!expanded.get());
        // The view scrolls back to the top each time the description changes length.
        binding.scrollView.scrollTo(0, 0);
    }

    final void onWebsiteClick(View view) {
        openWebsite();
    }

    final void onCallClick(View view) {
        dialVenue();
    }

    void scrollToMap(View view) {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public void dialVenue() {

        try {
            // The phone number is appended to "tel:" as it is. A device with no app for
            // ACTION_DIAL raises ActivityNotFoundException, which becomes a toast.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + venue.getPhoneNumber())));
        } catch (ActivityNotFoundException e) {
            showShortToast(R.string.error_making_call);
        }
    }

    public void openWebsite() {
        if (!TextUtils.isEmpty(venue.getUrl())) {
            try {
                if (!TextUtils.isEmpty(venue.getUrl())) {
                    Uri uri = Uri.parse(venue.getUrl());

                    // A URL with no scheme gets http before the view intent is built. If no app
                    // handles the intent, a toast is shown.
                    if (uri.getScheme() == null) {
                        uri = uri.buildUpon().scheme("http").build();
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
            } catch (ActivityNotFoundException e) {
                showShortToast(R.string.malformed_url);
            }
        }
    }

    public void showVenue(Venue venue) {
        if (this.venue == null) {
            if (!TextUtils.isEmpty(venue.getUrl())) {
                Uri uri = Uri.parse(venue.getUrl());
                binding.venueContact.venueWebsite.setText(uri.toString());
            }

            this.venue = venue;
            binding.setVenue(venue);
            binding.setViewModel(this);

            String description = venue.getDescription();
            // A null or empty description counts as length 0. For example, 300 characters gives
            // truncated true and expanded false, and 200 characters gives the reverse.
            boolean longDescription = (TextUtils.isEmpty(description) ? 0 : description.length()) > 250;

            expanded.set(!longDescription);
            truncated.set(longDescription);

            // This covers a map that became ready before the venue was shown.
            updateMarker();
        }
    }

    private void showMap() {
        TransparentOverlayFragment mapFragment =
                (TransparentOverlayFragment)getChildFragmentManager().findFragmentById(R.id.mapContainer);

        // A map fragment is created only when the container holds none, e.g. not after a
        // recreation restored it; the touch listener and map callback are set on either.
        if (mapFragment == null) {
            mapFragment = new TransparentOverlayFragment();

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mapContainer, mapFragment)
                    .commit();
        }

        // Touching the map stops the scroll view from intercepting the gesture, so the drag moves
        // the map instead of scrolling the page.
        mapFragment.setTouchListener(() -> disallowScrollInterception());

        // onMapReady is called once the map is available, and this fragment is the callback.
        mapFragment.getMapAsync(this);
    }

    final void disallowScrollInterception() {
        binding.scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        updateMarker();
    }

    private void updateMarker() {
        // All three conditions must hold. The venue comes from the binding, which showVenue sets
        // together with this.venue.
        if (marker == null && googleMap != null && binding.getVenue() != null) {
            Venue venue = binding.getVenue();
            LatLng location = new LatLng(venue.getLatitude(), venue.getLongitude());

            // The camera centres on the venue at zoom level 15 before the marker is added.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

            marker = googleMap.addMarker(
                    new MarkerOptions()
                            .position(location)
                            .visible(true)
                            .draggable(false));
        }

    }
}
