package io.loop.presentation.collection.list;

import io.loop.databinding.CreateCollectionDialogBinding;

/**
 * Posted after the dialog is shown; the fragment method it calls shows the keyboard on the name
 * field.
 */
final class HideKeyboardRunnable implements Runnable{

    private final CreateCollectionDialogBinding binding;


    private HideKeyboardRunnable(CreateCollectionDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        CollectionListFragment.hideKeyboard(binding);
    }

    public static Runnable create(CreateCollectionDialogBinding createCollectionDialogBinding) {
        return new HideKeyboardRunnable(createCollectionDialogBinding);
    }

}
