/*
 * Confirm button listener, built once per dialog in showCreateCollectionDialog with that dialog's
 * binding. On click the fragment reads the name from the binding. An empty name leaves the dialog
 * open with an error; otherwise the presenter creates the collection and the dialog closes.
 */
package io.loop.presentation.collection.list;

import android.support.v7.app.AlertDialog;
import android.view.View;

import io.loop.databinding.CreateCollectionDialogBinding;

final class CreateDialogConfirmListener implements View.OnClickListener{

    private final CollectionListFragment fragment;
    private final CreateCollectionDialogBinding binding;
    private final AlertDialog dialog;


    private CreateDialogConfirmListener(CollectionListFragment fragment, CreateCollectionDialogBinding binding,
            AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.onCreateConfirmed(binding, dialog, view);
    }

    public static View.OnClickListener create(CollectionListFragment fragment,
            CreateCollectionDialogBinding createCollectionDialogBinding, AlertDialog contactUsDialog) {
            return new CreateDialogConfirmListener(fragment, createCollectionDialogBinding, contactUsDialog);
    }

}
