/*
 * Posted to the dialog's root view after show, so the keyboard for the collection name field is
 * requested on a later pass of the UI thread.
 */
package io.loop.presentation.collection.list;

import io.loop.databinding.CreateCollectionDialogBinding;

final class ShowKeyboardRunnable implements Runnable{

    private final CreateCollectionDialogBinding binding;


    private ShowKeyboardRunnable(CreateCollectionDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        CollectionListFragment.showKeyboard(binding);
    }

    public static Runnable create(CreateCollectionDialogBinding createCollectionDialogBinding) {
        return new ShowKeyboardRunnable(createCollectionDialogBinding);
    }

}
