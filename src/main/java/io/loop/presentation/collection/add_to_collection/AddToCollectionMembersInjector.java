/*
 * Fills the activity's presenter field from a provider, with one provider lookup per injectMembers
 * call. create wraps the constructor. The constructor's assert checks the provider only when Java
 * assertions are enabled, and a null activity is rejected with a NullPointerException before any
 * lookup.
 */
package io.loop.presentation.collection.add_to_collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToCollectionMembersInjector implements MembersInjector<AddToCollectionActivity> {
  private final Provider<AddToCollectionPresenter> presenterProvider;

  public AddToCollectionMembersInjector(Provider<AddToCollectionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddToCollectionActivity> create(Provider<AddToCollectionPresenter> presenterProvider) {
    return new AddToCollectionMembersInjector(presenterProvider);
  }

  @Override public void injectMembers(AddToCollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
