/*
 * Settings screen that builds a fixed list of rows, routes each row's click to one of the open
 * methods below, and leaves logout to a presenter that answers through SettingsView. The presenter
 * is attached in onResume and detached in onPause, so logout results reach the activity only while
 * it is resumed.
 */
package io.loop.presentation.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.loop.R;
import io.loop.databinding.ToolbarListBinding;
import io.loop.domain.UserForm;
import io.loop.presentation.App;
import io.loop.presentation.adapter.ItemAdapter;
import io.loop.presentation.auth.LoginActivity;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.notifications.NotificationsActivity;
import io.loop.presentation.venue.MyVenuesActivity;

public class SettingsActivity extends BaseActivity implements SettingsView {


    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasSlideTransition() {
        return true;
    }

    /**
     * Set by injection in onCreate; package-private so LoginToggleItem can read session and call
     * presenter.
     */
    SettingsPresenter presenter;
    UserForm session;

    private ToolbarListBinding binding;
    private ItemAdapter<SettingsItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is built, because the login toggle row reads
        // session whenever it is bound.
        App.getAppComponent().inject(this);

        App.trackScreenRes(R.string.analytics_screen_settings);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setTitle(null);
        binding.toolbarBinding.title.setText(R.string.category_my_account);
        setupToolbar(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter = createAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here lets the presenter rerun a logout that the previous onPause cancelled.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    private ItemAdapter<SettingsItem> createAdapter() {
        ItemAdapter<SettingsItem> adapter = new ItemAdapter<SettingsItem>() {
            @Override
            protected int getItemType(int position) {
                SettingsItem item = getItem(position);
                return item.getLayoutId();
            }
        };

        // Rows show in insertion order: account header, notifications, venues, information header,
        // terms, about, rating, then the login toggle.
        adapter.addItem(new SettingsCategoryItem(this, R.string.category_my_account));
        adapter.addItem(new DefaultSettingsActionItem(this, R.string.notifications_title,
                R.string.notifications_subtitle, NotificationsClickListener.create(this)));
        adapter.addItem(
                new DefaultSettingsActionItem(this, R.string.my_venues_title,
                        R.string.my_venues_subtitle, MyVenuesClickListener.getInstance()));
        adapter.addItem(new SettingsCategoryItem(this, R.string.category_information));
        adapter.addItem(new DefaultSettingsActionItem(this, R.string.terms_of_use_title,
                R.string.terms_of_use_subtitle, TermsClickListener.create(this)));
        adapter.addItem(new DefaultSettingsActionItem(this, R.string.about_us_title,
                R.string.about_us_subtitle, AboutClickListener.create(this)));
        adapter.addItem(new DefaultSettingsActionItem(this, R.string.rate_title,
                R.string.rate_subtitle, RateClickListener.create(this)));
        adapter.addItem(new LoginToggleItem(this));

        return adapter;
    }

    final void openNotifications(View view) {
        // The view is named first so NotificationsActivity.launch can animate from the clicked
        // row.
        view.setTransitionName(getString(R.string.transition_notification_settings_background));
        NotificationsActivity.launch(this, view);
    }

    static void openMyVenues(View view) {
        MyVenuesActivity.start(view.getContext());
    }

    void openTerms(View view) {
        // The event is logged even when no app can open the page, since openUrl swallows that
        // failure.
        openUrl("http://app.example/terms");
        App.trackEventRes(R.string.analytics_category_action,
                R.string.analytics_action_terms_of_use_opened);
    }

    void openAbout(View view) {
        openUrl("http://app.example/about");
        App.trackEventRes(R.string.analytics_category_action,
                R.string.analytics_action_about_us_opened);
    }

    void openRateApp(View view) {
        openUrl("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
        App.trackEventRes(R.string.analytics_category_action,
                R.string.analytics_action_rate_us_opened);
    }

    /**
     * If no installed app handles ACTION_VIEW for the URL, the exception is caught and a short
     * toast is shown instead.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showShortToast(R.string.malformed_url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled; on RESULT_OK the whole list is rebound so the login
        // toggle row reloads its text.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void navigateToLogin() {
        App.trackEventRes(R.string.analytics_category_action, R.string.analytics_action_logout);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from login cannot
        // return here; finish ends this one too.
        startActivity(
                new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showLogoutError() {
        showSnackbar(binding.getRoot(), R.string.error_while_logout);
    }
}
