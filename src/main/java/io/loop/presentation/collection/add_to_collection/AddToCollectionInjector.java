/*
 * Lets the activity receive its injected presenter.
 */
package io.loop.presentation.collection.add_to_collection;

public interface AddToCollectionInjector {
  void inject(AddToCollectionActivity activity);
}
