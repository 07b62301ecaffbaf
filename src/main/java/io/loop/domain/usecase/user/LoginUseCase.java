package io.loop.domain.usecase.user;

import android.util.Base64;

import io.loop.domain.UserForm;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.model.User;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginUseCase extends SchedulingBase {
    private final SettingsService repository;
    private final SettingsCache localStore;
    private final UserForm sessionStore;

    LoginUseCase(SettingsService repository, SettingsCache localStore, TaskExecutor executor, SchedulerSource scheduler, UserForm sessionStore) {
        super(executor, scheduler);
        this.repository = repository;
        this.localStore = localStore;
        this.sessionStore = sessionStore;
    }

    /**
     * The auth header is written to the session before the request starts, so it is set even if
     * the login later fails; the error action then clears it. On success the token
     * replaces the header.
     */
    public Observable<User> login(String username, String password) {
        String auth = basicAuthHeader(username, password);
        sessionStore.setToken(auth);
        return repository.login(username, password)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnError(LoginErrorAction.create(this))
                .doOnNext(LoginSuccessAction.create(this));
    }

    /**
     * Prints the stack trace and clears the stored token; the error still reaches the subscriber.
     */
    void onLoginError(Throwable error) {
        error.printStackTrace();
        sessionStore.clearToken();
    }

    /**
     * The local save happens before the session fields change. The token goes into the token
     * field and the id into the user id field.
     */
    void onLoginSuccess(User user) {
        localStore.putAll(Collections.singletonList(user));
        sessionStore.setToken(user.getToken());
        sessionStore.setUserId(user.getId());
    }

    /**
     * For example, "a" and "b" give "a:b", whose Base64 is "YTpi", so the header is "Basic YTpi".
     * DEFAULT mode adds a line break at the end, which is removed here.
     */
    private String basicAuthHeader(String username, String password) {
        String userCredentials = username + ":" + password;
        try {
            return "Basic " + Base64.encodeToString(userCredentials.getBytes("UTF-8"), android.util.Base64.DEFAULT).replace("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new IllegalStateException("Error while login");
        }
    }
}
