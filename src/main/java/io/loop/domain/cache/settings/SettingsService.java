package io.loop.domain.cache.settings;

import io.loop.domain.model.User;

import rx.Observable;

/**
 * Every read or write emits the resulting User.
 */
public interface SettingsService {
    Observable<User> getSettings();
    Observable<User> getSetting(String settingKey);
    Observable<User> putSetting(String settingKey, String settingValue);
    Observable<User> putSettingWithDefault(String settingKey, String defaultNumber, String noInitFallback, String noNetworkFallback);
    Observable<User> setFlag(String field, boolean value);
    Observable removeSetting(String settingKey);
}
