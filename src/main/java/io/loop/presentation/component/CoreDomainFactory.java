package io.loop.presentation.component;

import android.app.Application;

/**
 * Builds the UserForm as a SessionPreferences over the Application taken from the provider.
 */
public final class CoreDomainFactory implements a.a.a_2 {
  private final AppModule module;
  private final b.a.a_2<Application> provider;

  public CoreDomainFactory(AppModule module, b.a.a_2<Application> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * A new SessionPreferences object is made on each call.
   */
  public io.loop.domain.UserForm get() {  
    return a.a.c_2.a(
        module.provideCoreDomain(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<io.loop.domain.UserForm> create(AppModule module, b.a.a_2<Application> provider) {  
    return new CoreDomainFactory(module, provider);
  }
}
