/*
 * String-keyed cache of User settings with no added operations.
 */
package io.loop.domain.cache.settings;

import io.loop.domain.cache.Cache;
import io.loop.domain.model.User;

public interface SettingsCache extends Cache<String,User> {
}
