/*
 * Renders the active child of the root component's stack at full size. subscribeAsState turns the
 * Decompose Value into Compose state, so every push or pop recomposes Children, and each child is
 * drawn by a RootScreenContent that carries the identification provider.
 */
package my.beeline.hub.feature.buynumber.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.core_identification.IdentificationScreenProvider

@Composable
fun BuyNumberRootScreen(
    component: DefaultBuyNumberComponent,
    identificationScreenProvider: IdentificationScreenProvider,
    modifier: Modifier = Modifier
) {
    Children(
        stack = component.childStack.subscribeAsState().value,
        modifier = modifier
            .fillMaxSize(1f)
    ) {
        RootScreenContent(
            identificationScreenProvider = identificationScreenProvider
        )(it)
    }
}
