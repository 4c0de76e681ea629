/*
 * Serves as one click listener for four unrelated screens, choosing the action by kind and casting
 * target to the owner that action needs. Kind 0 toggles the QR scanner torch, kind 1 handles
 * toolbar navigation on the order status screen, kind 2 passes a button model's url to its click
 * handler, and any other value confirms the service form.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner;

import android.view.View;

import my.beeline.selfservice.ui.order.OrderStatusFragment;

import app.ui.actions2.RelativeButtonHolder;

import servicepayment.ServiceFormFragment;

import kotlin.jvm.functions.Function1;

public final class QrScannerClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which listener this instance acts as; target holds that listener's owner.
    public final int kind;

    public QrScannerClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QRBaseFragment.toggleTorch((QRBaseFragment) target, view);
                return;
            case 1:
                OrderStatusFragment.onToolbarNavigationClick((OrderStatusFragment) target, view);
                return;
            case 2:
                RelativeButtonHolder.RelativeButtonModel model = (RelativeButtonHolder.RelativeButtonModel) target;
                int defaultCode = RelativeButtonHolder.defaultCode;
                Function1 eventHandler = model.clickHandler;
                // A model without a handler makes the click do nothing.
                if (eventHandler != null) {
                    eventHandler.invoke(model.url);
                    return;
                }
                return;
            default:
                ((ServiceFormFragment) target).onConfirmClick();
        }
    }
}
