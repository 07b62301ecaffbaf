/*
 * Cancel button listener for the create collection dialog; onCreateCancelled hides the keyboard
 * and then dismisses the dialog this listener was built with. A new one is created each time the
 * dialog is shown.
 */
package io.loop.presentation.collection.list;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class CreateDialogCancelListener implements View.OnClickListener {

    private final CollectionListFragment fragment;
    private final AlertDialog dialog;

    private CreateDialogCancelListener(CollectionListFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.onCreateCancelled(dialog, view);
    }

    public static View.OnClickListener create(CollectionListFragment fragment, AlertDialog contactUsDialog) {
        return new CreateDialogCancelListener(fragment, contactUsDialog);
    }

}
