/*
 * Builds the networking stack in dependency order. First comes a Gson with custom adapters for
 * events and collections. Next is a Retrofit that uses that Gson, with an auth interceptor on its
 * HTTP client and an Rx error call adapter. Last are the four service interfaces created from that
 * Retrofit. Each method makes new objects per call.
 */
package io.loop.presentation.injection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;

import io.loop.data.network.AuthInterceptor;
import io.loop.data.network.RxErrorCallAdapterFactory;
import io.loop.data.network.converter.CollectionTypeAdapter;
import io.loop.data.network.converter.EventTypeAdapter;
import io.loop.data.network.service.CollectionService;
import io.loop.data.network.service.EventService;
import io.loop.data.network.service.FeedService;
import io.loop.data.network.service.UserService;
import io.loop.domain.UserForm;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventCollection;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
	Gson provideGson(SimpleDateFormat dateFormat) {
		// Both adapters share the same date format instance, so Event and EventCollection dates
		// are handled with one pattern.
		return new GsonBuilder()
				.registerTypeAdapter(Event.class, new EventTypeAdapter(dateFormat))
				.registerTypeAdapter(EventCollection.class, new CollectionTypeAdapter(dateFormat))
				.create();
	}

	Retrofit provideRetrofit(UserForm userForm, Gson gson) {
		// The interceptor receives the UserForm and runs on every request made through this
		// client.
		AuthInterceptor authInterceptor = new AuthInterceptor(userForm);
		// The logging interceptor is configured but not attached to the client.
		okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
		logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(authInterceptor)
				.build();

		// The base URL comes from the loop.api.url system property when it is set, otherwise from
		// the default given here.
		return new Retrofit.Builder()
				.baseUrl(System.getProperty("loop.api.url", "https://api.service.example"))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxErrorCallAdapterFactory.create())
				.client(client)
				.build();
	}

	UserService provideUserService(Retrofit retrofit) {
		return retrofit.create(UserService.class);
	}

	CollectionService provideCollectionService(Retrofit retrofit) {
		return retrofit.create(CollectionService.class);
	}

	EventService provideEventService(Retrofit retrofit) {
		return retrofit.create(EventService.class);
	}

	FeedService provideFeedService(Retrofit retrofit) {
		return retrofit.create(FeedService.class);
	}
}
