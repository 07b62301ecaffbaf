/*
 * Static helpers that configure views from model data: layout sizes, Glide image loads, horizontal
 * RecyclerView lists and swipe cards. Each image loader calls isActivityAlive and skips the
 * request when it reports the host going away, so no load starts for a closing screen. The two
 * list binders create the layout manager, divider and adapter only on a view's first bind and
 * reuse them on later binds. Each bind empties the adapter and then adds either the items or a
 * full-span state section. CollectionEditClickListener routes clicks from the empty collection
 * state back into openEditCollection.
 */
package io.loop.presentation.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.collection.collection_venues.EditCollectionActivity;
import io.loop.presentation.collection.list.CollectionItem;
import io.loop.presentation.collection.list.EventCardAdapter;
import io.loop.presentation.collection.list.WeeklyPicksAdapter;
import io.loop.presentation.collection.list.WeeklyPicksModel;
import io.loop.presentation.util.ActivityUtils;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.walkthrough.VenueFollowAdapter;
import io.loop.presentation.widget.SectionImageView;
import io.loop.presentation.widget.recyclerview.HorizontalDividerDecoration;
import io.loop.presentation.widget.recyclerview.SmoothScrollLinearLayoutManager;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;
import io.loop.presentation.widget.recyclerview.extension.LoadingSection;
import io.loop.presentation.widget.swipecards.SwipeCardView;

import java.util.List;

public class ViewBindings {

    /**
     * Returns false when a BaseActivity context is finishing or stopped, or when an Activity
     * context is finishing. Any other ContextWrapper, including an Activity that is not finishing
     * (Activity is itself a ContextWrapper), is resolved through ActivityUtils.getActivity and
     * counts as alive only if that yields a non-finishing activity. A context that is not a
     * wrapper at all counts as alive.
     */
    public static boolean isActivityAlive(View view) {
        Context context = view.getContext();
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isStopped()) {
                return false;
            }
        }
        // Reached only if the BaseActivity check passed; a finishing plain Activity falls through
        // to false.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            if (context instanceof ContextWrapper) {
                Activity activity = ActivityUtils.getActivity(context);
                return activity != null && !activity.isFinishing();
            }
            return true;
        }
        return false;
    }

    public static void setTopMargin(View view, float topMargin) {
        // Throws ClassCastException if the parent's layout params carry no margins; the float is
        // truncated, so 12.7 becomes 12.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = (int) topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The float is truncated toward zero and replaces the current height, so 48.9 becomes 48
     * pixels.
     */
    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Truncates like setHeight and applies the result as the width in pixels.
     */
    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    public static void loadBanner(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();
        if (isActivityAlive(imageView)) {
            int size = context.getResources().getDimensionPixelSize(R.dimen.event_details_image_height);
            int screenWidth = FragmentUtils.getScreenWidth(context);
            // Resizes the image to the full screen width by the event banner height, with the
            // default banner shown until it loads.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_banner_1)
                .override(screenWidth, size)
                .into(imageView);
        }
    }

    public static void loadEventImage(ImageView imageView, EventVenue eventVenue) {
        Context context = imageView.getContext();
        if (isActivityAlive(imageView)) {
            String eventImageUrl = eventVenue.event.getImage();
            // An event with no image of its own shows its venue's banner instead, loaded without
            // the size override.
            if (!TextUtils.isEmpty(eventImageUrl)) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.event_details_image_height);
                int screenWidth = FragmentUtils.getScreenWidth(context);
                Glide.with(context)
                        .load(eventImageUrl)
                        .placeholder(R.drawable.default_banner_1)
                        .override(screenWidth, size)
                        .into(imageView);
            } else {
                Glide.with(context).load(eventVenue.venue.getBannerImage()).placeholder(R.drawable.default_banner_1).into(imageView);
            }
        }
    }

    public static void loadVenueBanner(ImageView iConv, String imageUrl) {
        // With an empty URL nothing is requested, and the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(imageUrl)) {
            Context context = iConv.getContext();
            if (isActivityAlive(iConv)) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.venue_details_image_height);
                int screenWidth = FragmentUtils.getScreenWidth(context);
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.default_banner_1)
                        .override(screenWidth, size)
                        .into(iConv);
            }
        }
    }

    public static void loadVenueIcon(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();
        // A square size, computed even when the activity check then skips the load.
        int size = context.getResources().getDimensionPixelSize(R.dimen.venue_icon_expanded_size);
        if (isActivityAlive(imageView)) {
            if (TextUtils.isEmpty(imageUrl)) {
                // A missing URL loads the bundled default image at the same square size as a real
                // icon.
                Glide.with(context)
                        .load(R.drawable.default_image)
                        .override(size, size)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(imageUrl)
                        .override(size, size)
                        .into(imageView);
            }
        }
    }

    /**
     * The view is cleared first. With no venues the default image is shown; otherwise one bitmap is
     * added per venue as each load finishes, so arrival order may differ from list order.
     */
    public static void showPhotos(final SectionImageView iConv, final List<Venue> venues) {
        if (isActivityAlive(iConv)) {
            final Context context = iConv.getContext();
            if (venues.isEmpty()) {
                iConv.clear();
                Bitmap defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
                iConv.addImage(defaultImage);
            } else {
                iConv.clear();
                for (Venue venue : venues) {
                    Glide.with(context)
                            .load(venue.getImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap,
                                        GlideAnimation<? super Bitmap> transtion) {
                                    iConv.addImage(bitmap);
                                }

                                @Override
                                public void onLoadFailed(Exception e,
                                        Drawable placeholder) {
                                    super.onLoadFailed(e, placeholder);
                                    // The default image is added only when the single venue's load
                                    // fails. With two or more venues a failed load adds nothing,
                                    // so the view shows just the images that did load.
                                    if (venues.size() == 1) {
                                        Bitmap defaultImage =
                                                BitmapFactory.decodeResource(context.getResources(),
                                                        R.drawable.default_image);
                                        iConv.addImage(defaultImage);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Binds one collection row as a horizontal list of event cards, or as an empty state whose
     * click opens the collection's edit screen, then restores the row's stored scroll position if
     * there is one.
     */
    public static void bindCollection(RecyclerView recyclerView, final CollectionItem item) {
        final Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // Setup runs only on the first bind of this view, so the divider decoration is added once
        // rather than once per bind.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that adapter changes never change its own size, so it
            // skips re-measuring for them.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(
                    new HorizontalDividerDecoration(context,
                            R.drawable.collection_events_horizontal_decoration));
        }
        EventCardAdapter adapter = (EventCardAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new EventCardAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            // Drops the previous items and empty-state extension before the new content decides
            // whether to add one again.
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
        // A null list is treated the same as an empty one.
        if (item.events == null || item.events.isEmpty()) {
            LoadingSection emptyState =
                    new CollectionItemState(R.layout.extension_empty_collection,
                            CollectionEditClickListener.create(item));
            emptyState.attach(adapter);
            // The state section spans the whole row and is shown at once; its click listener
            // carries this item so that the right collection is edited.
            emptyState.setFullSpan(true);
            emptyState.setVisible(true);
        } else {
            adapter.addAll(item.events);
            // Inserted from position 0 because the adapter was just emptied; for example, three
            // events notify positions 0 to 2.
            adapter.notifyItemRangeInserted(0, item.events.size());
        }
        if (item.scrollState != null) {
            // Applies the item's stored scroll state, so a reused view does not keep the offset of
            // whatever it showed before.
            layoutManager.onRestoreInstanceState(item.scrollState);
        }
    }

    static void openEditCollection(CollectionItem collection, View v) {
        // The activity is resolved from the clicked view's context.
        EditCollectionActivity.start(ActivityUtils.getActivity(v), collection.collection.getId(),
                0);
    }

    public static void bindWeeklyPicks(RecyclerView recyclerView,
            final WeeklyPicksModel model) {
        // On the first bind only, the layout manager, divider and snap helper are created once per
        // view; a second LinearSnapHelper would fail because the view already has a fling
        // listener.
        if (recyclerView.getLayoutManager() == null) {
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(
                    new SmoothScrollLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                            false, 75));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(
                    new HorizontalDividerDecoration(context,
                            R.drawable.collection_events_horizontal_decoration));
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        WeeklyPicksAdapter adapter = (WeeklyPicksAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new WeeklyPicksAdapter();
            recyclerView.setAdapter(adapter);
        }
        // Unlike bindCollection, clearing runs on every bind, including the first one with a new
        // adapter.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        // Null items mean the data is still loading and show a loading section. An empty list
        // shows a no-results section with no click action, and otherwise the items are added.
        if (model.items == null) {
            LoadingSection loadingState = new LoadingSection(R.layout.extension_loading);
            loadingState.attach(adapter);
            loadingState.setFullSpan(true);
            loadingState.setVisible(true);
        } else {
            if (model.items.isEmpty()) {
                LoadingSection emptyState =
                        new CollectionItemState(R.layout.extension_no_results, null);
                emptyState.attach(adapter);
                emptyState.setFullSpan(true);
                emptyState.setVisible(true);
            } else {
                adapter.addAll(model.items);
            }
        }
    }

    /**
     * Sets the fling listener before the adapter, so the listener is already in place when the
     * adapter supplies cards.
     */
    public static void setupSwipeCards(SwipeCardView swipeCardView, VenueFollowAdapter adapter,
            SwipeCardView.CardFlingListener flingListener) {
        swipeCardView.setFlingListener(flingListener);
        swipeCardView.setAdapter(adapter);
    }
}
