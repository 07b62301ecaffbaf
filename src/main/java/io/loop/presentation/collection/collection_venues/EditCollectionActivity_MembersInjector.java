/*
 * Fills EditCollectionActivity's presenter field from a Provider when the app component injects
 * the activity during onCreate.
 */
package io.loop.presentation.collection.collection_venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCollectionActivity_MembersInjector implements MembersInjector<EditCollectionActivity> {
  private final Provider<CollectionVenuesPresenter> presenterProvider;

  public EditCollectionActivity_MembersInjector(
      Provider<CollectionVenuesPresenter> presenterProvider) {
    // With assertions enabled, a null provider fails here, at construction rather than at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCollectionActivity> create(
      Provider<CollectionVenuesPresenter> presenterProvider) {
    return new EditCollectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a presenter from the provider.
    instance.presenter = presenterProvider.get();
  }
}
