/*
 * Dagger members injector that sets VenueAboutViewModel's dependencies field from a provider.
 * create only wraps the constructor.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueFragmentMembersInjector implements
        MembersInjector<VenueAboutViewModel> {
  private final Provider<VenueDependencies> dependenciesProvider;

  public VenueFragmentMembersInjector(
      Provider<VenueDependencies> dependenciesProvider) {
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<VenueAboutViewModel> create(
      Provider<VenueDependencies> dependenciesProvider) {
    return new VenueFragmentMembersInjector(dependenciesProvider);
  }

  @Override
  public void injectMembers(VenueAboutViewModel instance) {
    // A null target throws NullPointerException before the provider is touched; otherwise each
    // call takes one value from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dependencies = dependenciesProvider.get();
  }
}
