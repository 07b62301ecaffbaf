package io.loop.presentation.collection.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each injection.
 */
public final class CollectionDetailsActivityMembersInjector implements MembersInjector<CollectionDetailsActivity> {
  private final Provider<CollectionDetailsPresenter> presenterProvider;

  public CollectionDetailsActivityMembersInjector(Provider<CollectionDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionDetailsActivity> create(Provider<CollectionDetailsPresenter> presenterProvider) {
    return new CollectionDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
