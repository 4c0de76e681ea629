/*
 * Holds a single composable lambda, created once with the object, that hands each created stack
 * child to BalanceTransferChildRenderer for the Children content slot.
 */
package app.ui.balancetransfer

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent

object BalanceTransferComposables {
    val childContent: @Composable Child.Created<*, BalanceTransferRootComponent.Child>.() -> Unit = {
        BalanceTransferChildRenderer(this)
    }
}
