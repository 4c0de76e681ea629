/*
 * A dialog listener that closes its activity whatever the user does: confirming, dismissing and
 * cancelling the dialog each call finish on it.
 */
package app.onetime;

import dialog.ListDialogFragment;

import my.beeline.hub.ui.services.onetime.OneTimeServiceActivity;

public final class ActivityFinisher extends ListDialogFragment.Listener {

    public final OneTimeServiceActivity activity;

    public ActivityFinisher( OneTimeServiceActivity oneTimeServiceActivity) {
        super();
        this.activity = oneTimeServiceActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.finish();
    }

    @Override
    public final void onDismissed() {
        this.activity.finish();
    }

    @Override
    public final void onCancelled() {
        this.activity.finish();
    }
}
