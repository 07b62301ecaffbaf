/*
 * Produces the UserForm by fetching an Application from the provider on each get and handing it to
 * AppModule.provideSessionPreferences, which builds a new SessionPreferences around it. The
 * module's own Application field plays no part on this path.
 */
package io.loop.presentation.component;

import android.app.Application;

public final class SessionPreferencesFactory implements dagger.internal.Factory {
  private final AppModule module;
  private final javax.inject.Provider<Application> provider;

  public SessionPreferencesFactory(AppModule module, javax.inject.Provider<Application> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  public io.loop.domain.UserForm get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSessionPreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<io.loop.domain.UserForm> create(AppModule module, javax.inject.Provider<Application> provider) {  
    return new SessionPreferencesFactory(module, provider);
  }
}
