/*
 * Supplies app-wide objects built around the Application given to the constructor; the factory
 * classes in this package call these methods and reject null results.
 */
package io.loop.presentation.component;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    io.loop.domain.UserForm provideSessionPreferences(Application application) {
        return new io.loop.presentation.SessionPreferences(application);
    }

    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    SimpleDateFormat provideDateFormat() {
        // Each call builds a new formatter for timestamps of the form yyyy-MM-dd'T'HH:mm:ss
        // followed by a numeric zone offset such as +0200, using the default locale at the moment
        // of the call.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    io.loop.domain.EventListener provideEventListener(EventBus eventBus) {
        return new io.loop.data.eventbus.EventPublisher(eventBus);

    }
}
