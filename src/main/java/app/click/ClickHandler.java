/*
 * Routes clicks from one shared listener to one of seven actions chosen by kind, casting the
 * stored target to the type that action needs. The actions run a row action, reopen a payment
 * bottom sheet, forward to a fragment's continue or check handler, ask a callback to change the
 * SIM, close a confirm dialog with its footer action id, or clear search text. The cast happens
 * only at click time, so a kind paired with a target of the wrong type fails when the view is
 * clicked, not when the listener is built.
 */
package app.click;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.velvivia.ui.PaymentRepeatFragment;

import app.binding2.SearchViewsHolder;

import ui.dialog.ConfirmBodyDialog;

import app.ui.sheetpager.PayViewPagerBottomSheet;

import my.beeline.hub.data.models.custom.ActionEnumText;
import my.beeline.hub.data.models.offers.ConfirmDialogBody;
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedFragment;
import my.beeline.selfservice.ui.mnp.esim.MNPEsimDescriptionFragment;
import my.beeline.selfservice.ui.order.ChangeSimCardViewCallback;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * performed on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View click) {
        switch (this.kind) {
            case 0:
                // The click runs the menu row's action (the two-field row of the list dialog).
                ((TwoFieldsHolder.TwoFieldsModel) this.target).getOnClick().invoke();
                return;
            case 1:
                PaymentRepeatFragment fragment = (PaymentRepeatFragment) this.target;
                FragmentManager supportFragmentManager = fragment.getFragmentManager();
                // Without a fragment manager the sheet cannot be shown, so the click does nothing.
                if (supportFragmentManager != null) {
                    PayViewPagerBottomSheet currentSheet = fragment.getCallback();
                    // Any sheet the fragment already holds is dismissed first so only one stays
                    // open. The new sheet is then stored on the fragment so the next click can
                    // dismiss it.
                    if (currentSheet != null) {
                        currentSheet.dismiss();
                    }
                    PayViewPagerBottomSheet payViewPagerBottomSheet = new PayViewPagerBottomSheet();
                    // The new sheet opens as the "SIM_2_ATM" dialog type and is shown under the
                    // tag "BottomViewPager".
                    payViewPagerBottomSheet.setDialogType("SIM_2_ATM");
                    fragment.setCallback(payViewPagerBottomSheet);
                    payViewPagerBottomSheet.show(supportFragmentManager, "BottomViewPager");
                    return;
                }
                return;
            case 2:
                ChangeSimStartUnauthorizedFragment.onContinueClicked((ChangeSimStartUnauthorizedFragment) this.target, click);
                return;
            case 3:
                MNPEsimDescriptionFragment.onCheckClicked((MNPEsimDescriptionFragment) this.target, click);
                return;
            case 4:
                ((ChangeSimCardViewCallback) this.target).onChangeSimClicked();
                return;
            case 5:
                ConfirmBodyDialog confirmBodyDialog = (ConfirmBodyDialog) this.target;
                ConfirmDialogBody confirmDialogBody = confirmBodyDialog.getBody();
                // A dialog without a body, or a body without a footer action, stays open because
                // the click returns without a result.
                if (confirmDialogBody != null) {
                    ActionEnumText actionFooter = confirmDialogBody.getActionFooter();
                    if (actionFooter != null) {
                        confirmBodyDialog.finishWithResult(actionFooter.getActionId());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Clears the search text.
                ((SearchViewsHolder) this.target).searchInput.setText("");
                return;
        }
    }
}
