/*
 * Builds the recharge-methods panel from fixed inputs, reusing other singleton lambdas as its menu
 * items and payment callbacks.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.localization.EmptyLocalizationManager

internal object RechargeMethodBoxLambda {
    /**
     * The BoxWithConstraintsScope receiver lets this be passed straight in as BoxWithConstraints
     * content. isKzt is fixed to true, and a new EmptyLocalizationManager is constructed each time
     * the lambda runs.
     */
    val instance: @Composable BoxWithConstraintsScope.() -> Unit = {
        RechargeMethods(
            isKzt = true,
            menuItems = ProfileScreenContent.instance,
            onPayBank = BlockConfirmLambda.instance,
            onPayCommunicationService = BlockDismissLambda.instance,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            localizationManager = EmptyLocalizationManager(),
        )
    }
}
