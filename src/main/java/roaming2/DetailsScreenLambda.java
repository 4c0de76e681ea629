/*
 * Packs two separate composable calls into one Function2. Each constructor records a fixed
 * lam_index plus its arguments in shared, loosely typed fields, and invoke casts them back and
 * forwards them with the composer. Index 0 renders the connection confirmation bottom sheet and
 * index 1 the subscription screen content; the integer passed to invoke is ignored.
 */
package roaming2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContentKt;
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import purchase.OrderViewModel.SubscriptionUiState;

import my.beeline.hub.feature.subscription.ui.SubscriptionScreenKt;

public final class DetailsScreenLambda implements Function2 {
    public final int lam_index;
    /**
     * Typed Object so both constructors can share it; invoke casts it according to lam_index, so
     * state and content must come from the matching constructor.
     */
    public final Object state;
    public final Object content;
    public final Function0 onAction;
    public final Function0 onRetry;
    public final Modifier modifier;

    /**
     * Sets lam_index to 0: state and content are the status and sheet data, and onAction and
     * onRetry take the two callbacks in parameter order.
     */
    public DetailsScreenLambda(ProductDetailsView.ConfirmConnectionStatus confirmConnectionStatus, ProductDetailsView.ConfirmActionBottomSheetData confirmActionBottomSheetData, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.lam_index = 0;
        this.state = confirmConnectionStatus;
        this.content = confirmActionBottomSheetData;
        this.onAction = function0;
        this.onRetry = function02;
        this.modifier = modifier;
    }

    /**
     * Sets lam_index to 1: here content holds a Function2, and the last Function0 parameter goes
     * into onRetry.
     */
    public DetailsScreenLambda(SubscriptionUiState subscriptionUiState, Function2 function2, Function0 function0, Modifier modifier, Function0 function02, int i) {
        this.lam_index = 1;
        this.state = subscriptionUiState;
        this.content = function2;
        this.onAction = function0;
        this.modifier = modifier;
        this.onRetry = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // lam_index tells which constructor built this lambda and so which screen it renders
        switch (this.lam_index) {
            case 0:
                Function0 function0 = this.onRetry;
                B2BRoamingDetailsScreenContentKt.ConfirmConnectionWithActionsBottomSheet((ProductDetailsView.ConfirmConnectionStatus) this.state, (ProductDetailsView.ConfirmActionBottomSheetData) this.content, this.onAction, function0, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            // Handles lam_index 1 and any other non-zero value, passing modifier before onRetry as
            // the callee expects.
            default:
                SubscriptionScreenKt.SubscriptionScreenContent((SubscriptionUiState) this.state, (Function2) this.content, this.onAction, this.modifier, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
