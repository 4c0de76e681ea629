/*
 * Serves as one shared click listener for many screens: the kind value given at construction picks
 * a branch, and the branch casts target to the type that branch expects. Most branches hand the
 * click straight to a method on that target. The QR payment branch validates the entered amount
 * itself and reports the result through the payment view model's LiveData. The story branch may
 * log analytics before closing the screen. The dialog branch finishes only when a main action
 * exists. If a kind and target don't match, the cast throws ClassCastException when the view is
 * clicked.
 */
package app.callbacks5;

import android.os.Bundle;
import android.view.View;

import tracking.AnalyticsTracker;
import app.auth.devicenumber.DeviceNumberScreen;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import ui.dialog.ConfirmBodyDialog;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;
import my.beeline.hub.ui.dialog.implementation.DeferredDatePickerDialog;
import my.beeline.hub.balance_exchange.BrariLiaFragment;
import app.ui.adapterdelegates.FavoriteRemoveViewHolder;
import my.beeline.hub.ui.login.JoinToBeelineDialog;
import app.auth4.SmsConfirmFragment;
import app.stories.categories.StoryScreenFragment;
import app.stories.categories.StoryViewModel;
import story.model.Story;

import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel;
import my.beeline.hub.data.models.custom.ActionEnumText;
import my.beeline.hub.data.models.offers.ConfirmDialogBody;
import my.beeline.selfservice.ui.AgreementFragment;
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment;
import my.beeline.selfservice.ui.mnp.priceplan.MNPPricePlanDetailsFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; kinds 0 to 9 have their own branches, and any other value takes
     * the default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the branch chosen by kind, because every branch casts it without
     * checking first.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        java.util.Map<String, Object> empty = MapsKt.emptyMap();
        switch (kind) {
            case 0: {
                QrPayFragment fragment = (QrPayFragment) target;
                PaymentViewModel2 viewModel = fragment.getViewModel();
                String amount = String.valueOf(fragment.getBinding().amountInput.getText());
                TransferResult valid;
                // The checks run in order and the first match wins: empty text, then below 10,
                // then at or above minSum. For example, "5" gives MIN_SUM, and with minSum 500,
                // "20" gives SUCCESS. Text that isn't a number, such as "1,5", makes parseDouble
                // throw.
                if (amount.length() == 0) {
                    valid = TransferResult.EMPTY_AMOUNT;
                } else if (Double.parseDouble(amount) < 10.0) {
                    valid = TransferResult.MIN_SUM;
                } else if (Double.parseDouble(amount) >= viewModel.minSum) {
                    valid = TransferResult.INSUFFICIENT_SUM;
                } else {
                    valid = TransferResult.SUCCESS;
                }
                // Success and failure go to separate LiveData streams: success posts a Unit event,
                // and any other result posts the TransferResult itself.
                if (valid == TransferResult.SUCCESS) {
                    viewModel.successResult.postValue(new Event<>(Unit.INSTANCE));
                } else {
                    viewModel.validationResult.postValue(new Event<>(valid));
                }
                return;
            }
            case 1: {
                FavoriteRemoveViewHolder.FavoriteRemoveModel model = (FavoriteRemoveViewHolder.FavoriteRemoveModel) target;
                FavoriteServiceModel favorite = model.favorite;
                // Passes the favorite held by the row model to that model's own callback.
                model.onClick.invoke(favorite);
                return;
            }
            case 2:
                ((DeferredDatePickerDialog) target).submitAndDismiss();
                return;
            case 3:
                ((SmsConfirmFragment) target).getRouter().navigateTo(new DeviceNumberScreen());
                return;
            case 4:
                ((JoinToBeelineDialog) target).portation();
                return;
            case 5:
                AgreementFragment.handleAgreeClick((AgreementFragment) target, it);
                return;
            case 6:
                MNPOrderContentV2Fragment.handleContentClick((MNPOrderContentV2Fragment) target, it);
                return;
            case 7:
                MNPPricePlanDetailsFragment.onSelectPricePlanClick((MNPPricePlanDetailsFragment) target, it);
                return;
            case 8: {
                StoryScreenFragment fragment = (StoryScreenFragment) target;
                StoryViewModel viewModel = fragment.getViewModel();
                Story story = viewModel.currentStory;
                // The event is logged only when a story is current; the back press runs in either
                // case.
                if (story != null) {
                    viewModel.analytics.logStoryEvent(story.getCampaignId(), story.getFlowExecutionId(), story.getActivityId(), story.getResponseActivityId(), "STORY");
                }
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 9: {
                ConfirmBodyDialog dialog = (ConfirmBodyDialog) target;
                ConfirmDialogBody body = dialog.getBody();
                // When the body or its main action is null, the click does nothing and the dialog
                // stays open.
                if (body != null) {
                    ActionEnumText actionMain = body.getActionMain();
                    if (actionMain != null) {
                        dialog.finishWithResult(actionMain.getActionId());
                    }
                }
                return;
            }
            // Every kind not listed above, from 10 up and any negative value, is treated as a
            // BrariLiaFragment.
            default: {
                BrariLiaFragment fragment = (BrariLiaFragment) target;
                // Analytics gets the exchange type and steps before the view model handles the
                // click.
                fragment.getExchangeAnalytics().exchangeClick(fragment.getViewModel().getExchangeType(), fragment.getViewModel().getSteps());
                fragment.getViewModel().onExchangeBtnClicked();
                return;
            }
        }
    }
}
