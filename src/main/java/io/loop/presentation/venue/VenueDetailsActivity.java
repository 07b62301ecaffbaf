/*
 * Runs the venue screen. onCreate builds and injects a VenueComponent for this activity, reads the
 * venue id from the intent, and sets up the shared-element icon, toolbar, follow button, closing
 * sheet and a pager whose tab count depends on whether a venue has loaded. onStart attaches the
 * presenter and asks for the venue. The presenter answers through showVenue and the other
 * VenueView methods, and the venue field they set is what the tabs read through getVenue. The
 * first venue to arrive refreshes a restored events tab, adds the Events tab and hands the venue
 * to the About tab; later ones only update the bound venue.
 */
package io.loop.presentation.venue;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MenuItem;
import android.view.View;

import io.loop.R;
import io.loop.databinding.VenueDetailsBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.collection.add_to_collection.AddToCollectionActivity;
import io.loop.presentation.event.venue.VenueEventsFragment;
import io.loop.presentation.injection.ComponentProvider;
import io.loop.presentation.util.ViewUtils;
import io.loop.presentation.widget.BottomSheet;
import io.loop.presentation.widget.RoundedImageView;

/**
 * Venue screen: banner, icon, name and follow button over an About tab and an Events tab, which
 * read the venue through this activity's VenueComponent. The Events tab is added once the venue
 * has loaded.
 */
public class VenueDetailsActivity extends BaseActivity
        implements VenueView, VenueDependencies, ComponentProvider<VenueComponent> {

    /**
     * Intent key for the venue id. Both start methods write it and onCreate reads it.
     */
    private static final String EXTRA_VENUE_ID = "EXTRA_VENUE_ID";

    VenueDetailsPresenter presenter;
    /**
     * Created in onCreate and handed out by get; it is null before that.
     */
    private VenueComponent component;
    private VenueDetailsBinding binding;
    private VenueAboutViewModel aboutFragment;
    private VenueEventsFragment eventsFragment;
    private String venueId;
    /**
     * Null until the presenter first calls showVenue or showFollowed. getVenue, isVenueFollowed,
     * onFollowClick and the pager's tab count all test it.
     */
    private Venue venue;

    public static void start(Context context, String venueId) {
        context.startActivity(new Intent(context, VenueDetailsActivity.class).putExtra(EXTRA_VENUE_ID, venueId));
    }

    /**
     * Opens the screen with the given icon as shared element; the icon carries the transition name
     * venue_icon_ + venueId.
     */
    public static void start(Activity activity, RoundedImageView icon, float cornerRadius, String venueId) {
        Intent intent = new Intent(activity, VenueDetailsActivity.class).putExtra(EXTRA_VENUE_ID, venueId);
        // The name passed here must equal the one onCreate builds from
        // R.string.transition_venue_icon and the id, or the shared element has no match.
        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity, icon, icon.getTransitionName()).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads presenter or component. The module receives this
        // activity, which also serves as VenueDependencies.
        component = App.getAppComponent().createVenueComponent(new VenueModule(this));
        component.injectVenueDetails(this);
        venueId = getIntent().getStringExtra(EXTRA_VENUE_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_venue_details);
        binding.venueImage.setTransitionName(getString(R.string.transition_venue_icon) + venueId);
        // The enter transition waits for the first draw of the icon.
        postponeEnterTransition();
        ViewUtils.doOnPreDraw(binding.venueImage, VenueDetailsActionCallback.create(this));

        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.toolbar.getMenu().add(R.string.collections).setIcon(R.drawable.ic_add_to_collection)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Passes the id rather than the venue, so the menu works before the venue has loaded.
            AddToCollectionActivity.start(this, venueId);
            return true;
        });
        binding.followButton.setOnClickListener(VenueDetailsClickListener.create(this));
        // Dragging the sheet down out of sight closes the screen.
        binding.sheet.addListener(new BottomSheet.BottomSheetCallback() {
            @Override
            public void onSettled() {
                // Finishing after the transition lets a shared-element return transition play.
                finishAfterTransition();
            }
        });

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount, so position 1 is created only
                // once a venue is set.
                return position == 0 ? VenueAboutViewModel.newInstance() : VenueEventsFragment.newInstance();
            }

            @Override
            public int getCount() {
                // Example: before the venue arrives only the About tab exists. After showVenue
                // sets the venue and notifies the adapter, the count becomes 2 and the Events tab
                // appears.
                return venue == null ? 1 : 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.venue : R.string.events);
            }
        });
        // Tabs set up this way follow the adapter, so the later notifyDataSetChanged also adds the
        // Events tab title.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** Keeps the tabs, new or restored with a recreated screen, as they wait for the venue. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof VenueAboutViewModel) aboutFragment = (VenueAboutViewModel) fragment;
        if (fragment instanceof VenueEventsFragment) eventsFragment = (VenueEventsFragment) fragment;
    }

    /**
     * Starts the enter transition held back in onCreate; no other code shown here starts it.
     */
    void handlePreDraw() {
        startPostponedEnterTransition();
    }

    void onFollowClick(View view) {
        // Clicks before the venue loads are ignored, since there is nothing to follow yet.
        if (venue != null) {
            presenter.followVenue(venue);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attach(this);
        // Runs on every start, so returning to the screen reloads the venue. Only the first result
        // changes the tabs.
        presenter.loadVenue(venueId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public VenueComponent get() {
        return component;
    }

    @Override
    public Venue getVenue() {
        return venue;
    }

    @Override
    public boolean isVenueFollowed() {
        // False until the venue has loaded.
        return venue != null && venue.isFollowed();
    }

    @Override
    public void showVenue(Venue venue) {
        // Taken before showFollowed overwrites the field. Testing afterwards would never see a
        // first venue.
        boolean first = this.venue == null;
        showFollowed(venue);
        if (first) {
            // Only an events tab restored with the screen is there yet; a new one loads itself.
            if (eventsFragment != null) eventsFragment.onRefresh();
            // Must follow the field update in showFollowed, since getCount reads venue when the
            // adapter refreshes.
            binding.viewPager.getAdapter().notifyDataSetChanged();
            if (aboutFragment != null) aboutFragment.showVenue(venue);
        }
    }

    @Override
    public void showLoadError() {
        showShortToast(R.string.error_venue_not_found);
    }

    @Override
    public void showFollowUnavailable() {
        showShortToast(R.string.no_internet_connection);
    }

    @Override
    public void showFollowed(Venue venue) {
        // Shared with showVenue: both the first load and a follow result replace the stored venue
        // and rebind the header.
        this.venue = venue;
        binding.setVenue(venue);
    }

    @Override
    public void showFollowError() {
        showShortToast(R.string.error_following_venue);
    }
}
