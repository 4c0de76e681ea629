/*
 * Renders one created child of the balance transfer stack. It matches the child's instance against
 * four screen types and calls Render on that screen's component.
 */
package app.ui.balancetransfer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent

object BalanceTransferChildRenderer {
    @Composable
    operator fun invoke(child: Child.Created<*, BalanceTransferRootComponent.Child>) {
        // Each branch passes the same full-width modifier, so every child screen fills the
        // available width.
        when (val instance = child.instance) {
            is BalanceTransferRootComponent.Child.ContactsChild -> instance.component.Render(Modifier.fillMaxWidth(1f))
            is BalanceTransferRootComponent.Child.SyriLixChild -> instance.component.Render(Modifier.fillMaxWidth(1f))
            is BalanceTransferRootComponent.Child.ZenriToChild -> instance.component.Render(Modifier.fillMaxWidth(1f))
            is BalanceTransferRootComponent.Child.IncorrectTariffChild -> instance.component.Render(Modifier.fillMaxWidth(1f))
        }
    }
}
