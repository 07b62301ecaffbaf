/*
 * Application class that keeps a static reference to itself, so static helpers can reach the
 * dependency graph, a shared Random and an analytics tracker. onCreate sets that reference, builds
 * the component from five modules, and sets up crash reporting, Timber debug logging and the
 * default Calligraphy font attribute. The screen and event helpers resolve string resources, then
 * send hits through one lazily created tracker.
 */
package io.loop.presentation;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;
import io.loop.R;
import io.loop.presentation.injection.CacheModule;
import io.loop.presentation.injection.ExecutorModule;
import io.loop.presentation.injection.NetworkModule;
import io.loop.presentation.injection.StorageModule;
import io.loop.presentation.component.AppComponent;
import io.loop.presentation.component.AppModule;
import io.loop.presentation.injection.component.DaggerAppComponent;

import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Android Main Application
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so the static helpers that dereference it throw
     * NullPointerException if they are called earlier.
     */
    private static App instance;

    private AppComponent appComponent;

    private Tracker tracker;

    public static Random sharedRandom() {
        return getInstance().getRandom();
    }

    /**
     * One Random for the whole process, reached statically through sharedRandom.
     */
    private Random random = new Random();

    public Random getRandom() {
        return random;
    }

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return getInstance().getComponent();
    }

    public static Tracker getTracker() {
        return getInstance().getOrCreateTracker();
    }

    public static void trackScreenRes(int screenRes) {
        trackScreen(getInstance().getString(screenRes));
    }

    public static void trackScreen(String screenName) {
        // Both getTracker calls return the same cached tracker, so the screen name set here
        // applies to the screen-view hit sent next.
        getTracker().setScreenName(screenName);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackEventRes(int categoryRes, int actionRes) {
        trackEvent(getInstance().getString(categoryRes), getInstance().getString(actionRes));
    }

    public static void trackEvent(String category, String action) {
        getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }


    public AppComponent getComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // instance is set before buildComponent runs, so code reached while the graph is built can
        // already use getInstance.
        instance = this;
        appComponent = buildComponent();
        Fabric.with(this, new Crashlytics());
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    /**
     * synchronized so that concurrent first calls create only one tracker; later calls return the
     * cached one.
     */
    synchronized public Tracker getOrCreateTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }

    private AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .storageModule(new StorageModule())
                .cacheModule(new CacheModule())
                .executorModule(new ExecutorModule())
                .build();
    }
}
