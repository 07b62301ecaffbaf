/*
 * Sets the fragment's two @Inject fields from providers, calling get on each provider once per
 * injection, so whether instances are shared depends on the providers. The constructor checks run
 * only with assertions enabled, and injectMembers throws NullPointerException for a null fragment.
 */
package io.loop.presentation.collection.list;

import io.loop.presentation.MainView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionListMembersInjector implements MembersInjector<CollectionListFragment> {

    private final Provider<MainView> presenterProvider;
    private final Provider<CollectionPresenter> collectionsPresenterProvider;

    public CollectionListMembersInjector(Provider<MainView> presenterProvider, Provider<CollectionPresenter> collectionsPresenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert collectionsPresenterProvider != null;
        this.collectionsPresenterProvider = collectionsPresenterProvider;
    }

    @Override
    public void injectMembers(CollectionListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the package-visible fields directly, so making those fields private would break
        // this assignment.
        instance.presenter = presenterProvider.get();
        instance.collectionsPresenter = collectionsPresenterProvider.get();
    }

    public static MembersInjector<CollectionListFragment> create(Provider<MainView> presenterProvider, Provider<CollectionPresenter> collectionsPresenterProvider) {
        return new CollectionListMembersInjector(presenterProvider, collectionsPresenterProvider);
    }

}
