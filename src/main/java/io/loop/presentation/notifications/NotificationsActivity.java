/*
 * Screen with one switch that turns event notifications on or off. onCreate injects the presenter,
 * sizes the background once layout is measured, attaches itself and starts a load, and the
 * presenter replies through the NotificationsView methods. showSettings stores the user and only
 * then wires the switch, whose changes go back to the presenter as toggle requests. The view is
 * detached in onPause and reattached in onResume.
 */
package io.loop.presentation.notifications;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import io.loop.R;
import io.loop.data.Logger;
import io.loop.databinding.NotificationsBinding;
import io.loop.domain.model.User;
import io.loop.presentation.App;
import io.loop.presentation.binding.BaseActivity;

/**
 * Activity to configure the notifications settings
 */
public class NotificationsActivity extends BaseActivity implements NotificationsView {

    /**
     * Set by the members injector at the start of onCreate, before attachView and loadSettings use
     * it.
     */
    NotificationsPresenter presenter;

    /**
     * Null until showSettings runs; onToggle relies on its listener being attached only after
     * that.
     */
    private User user;
    private NotificationsBinding binding;

    public static void launch(Activity activity, View transitionView) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(transitionView,
                        activity.getString(R.string.transition_notification_settings_background)));
        // The scene transition pairs transitionView with the view that has the same transition
        // name in the new layout, so both animate as one shared element.
        activity.startActivity(new Intent(activity, NotificationsActivity.class), options.toBundle());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection
        App.getAppComponent()
           .getNotificationsComponent()
           .inject(this);

        // Analytics
        App.trackScreenRes(R.string.analytics_screen_notifications);

        // View and layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        setFullscreenLayout(binding.getRoot());
        binding.getRoot()
               .getViewTreeObserver()
               .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                   // Runs just before the first draw, when the layouts have measured heights; the
                   // listener removes itself because pre-draw fires on every frame.
                   @Override public boolean onPreDraw() {
                       // Only needed once
                       binding.getRoot()
                              .getViewTreeObserver()
                              .removeOnPreDrawListener(this);

                       // Resize background so it covers all content
                       int height = binding.settingsLayout.getHeight() + binding.settingsLayout.getPaddingBottom();
                       // Example: a settings layout 800 px tall with 48 px bottom padding, plus a
                       // 120 px title, gives a background 968 px high.
                       height += binding.titleLayout.getHeight();
                       binding.background.getLayoutParams().height = height;

                       return true;
                   }
               });

        // Load
        presenter.attachView(this);
        presenter.loadSettings();
    }

    // region Events
    @SuppressWarnings("unused") public void onNotificationsEnabledClick(View view) {
        // Ignores clicks until the settings have loaded, since there is no user to toggle yet.
        if (user != null) presenter.toggleNotifications(user);
    }

    @SuppressWarnings("unused") public void close(View view) {
        supportFinishAfterTransition();
    }

    @Override public void onBackPressed() {
        supportFinishAfterTransition();
    }
    // endregion

    // region Activity lyfecycle
    @Override protected void onResume() {
        super.onResume();
        // Reattaches after onPause cleared the view; it does not reload, so a load cut off by a
        // pause is not repeated.
        presenter.attachView(this);
    }

    @Override protected void onPause() {
        presenter.detachView();
        super.onPause();
    }
    // endregion

    // region NotificationsView
    /**
     * Change the activity UI to reflect the user state
     */
    @Override public void showNotificationsEnabled(boolean notificationsEnabled) {
        // setChecked here fires the listener attached in showSettings, so onToggle runs; it starts
        // a save only when the value differs from the stored user's flag.
        binding.notificationsSwitch.setChecked(notificationsEnabled);
        Logger.info("User saved");
    }

    /**
     * Error on save
     */
    @Override public void showSaveError() {
        Logger.debug("Error saving user");
        showShortToast(R.string.error_saving_settings);
    }

    /**
     * Set the initial notification settings
     *
     * @param user - User to fetch the settings from
     */
    @SuppressWarnings("unused") @Override public void showSettings(User user) {
        this.user = user;

        // Refresh UI
        binding.notificationsSwitch.setEnabled(true);
        // The checked state is set before the listener is attached, so this initial value does not
        // trigger a save.
        binding.notificationsSwitch.setChecked(this.user.isNotificationsEnabled());

        // Listeners
        binding.notificationsSwitch.setOnCheckedChangeListener(ActivityCheckedListener.create(this));
    }

    /**
     * Toggle notifications
     *
     * @param buttonView - Button view
     * @param isChecked  - true, to enable notifications
     */
    void onToggle(CompoundButton buttonView, boolean isChecked) {
        // Only a requested state that differs from the stored user's flag starts a save, so
        // setChecked calls matching it do nothing.
        if (user.isNotificationsEnabled() != isChecked) {
            presenter.toggleNotifications(user);
        }
    }

    /**
     * Load error
     */
    @Override public void showLoadError() {
        showShortToast(R.string.error_loading_current_user);
        // Closes the screen because nothing can be shown or toggled without the user.
        finish();
    }
    // endregion
}
