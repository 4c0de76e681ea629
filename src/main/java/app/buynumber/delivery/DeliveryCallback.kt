/*
 * A single two-argument function object whose kind picks one of five unrelated actions: setting
 * one delivery form field, reordering a list by ids, drawing GamesShimmerLayout, passing a config
 * built from phone and name to n_2.c with the component's navigation, or forwarding a sticky
 * notification click. target carries what each branch needs and is cast to that branch's type, so
 * a kind paired with the wrong target throws ClassCastException.
 */
package app.buynumber.delivery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.DashboardAction
import my.beeline.hub.feature.balancetransfer.screen.root.component.DefaultBalanceTransferRootComponent
import showcase.favorites.DefaultEditTopActionsComponent
import showcase.games.ui.GamesShimmerLayout

class DeliveryCallback(
    val kind: Int,
    val target: kotlin.Any?)
    : Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {

    /**
     * Objects built from Modifier.Companion always get kind 2, the shimmer branch.
     */
    constructor(modifier: Modifier.Companion, flags: Int) : this(2, modifier)

    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
        when (kind) {
            0 -> {
                val field = p1 as DeliveryField
                val value = p2 as String
                val component = target as DeliveryComponentImpl
                // Retries until the updated state wins the compare-and-set.
                while (true) {
                    val stateBefore = component.viewModel.formState.value
                    // With no else branch, this when must name every DeliveryField, and each arm
                    // copies the state with just that field replaced.
                    val newState = when (field) {
                        DeliveryField.STREET -> stateBefore.copy(street = value)
                        DeliveryField.HOUSE -> stateBefore.copy(house = value)
                        DeliveryField.FLAT -> stateBefore.copy(flat = value)
                        DeliveryField.COMMENT -> stateBefore.copy(comment = value)
                        DeliveryField.NUMBER -> stateBefore.copy(number = value)
                    }
                    if (component.viewModel.formState.compareAndSet(stateBefore, newState)) break
                }
                return Unit
            }
            1 -> {
                val fromId = p1 as String
                val toId = p2 as String
                val component = target as DefaultEditTopActionsComponent
                while (true) {
                    val prevState = component.store.state.value
                    val updatedList = prevState.elroVex.toMutableList()
                    // Looks up the drop target first; if it or the dragged item is absent the
                    // list is left unchanged and nothing is written.
                    val targetIndex = prevState.elroVex.indexOfFirst { it.id == toId }
                    if (targetIndex == -1) return Unit
                    val fromIndex = prevState.elroVex.indexOfFirst { it.id == fromId }
                    if (fromIndex == -1) return Unit
                    // removeAt runs before add, so the target index is applied to the shortened
                    // list: ids a,b,c,d moving a onto c give targetIndex 2 and fromIndex 0, then
                    // [b,c,d], then [b,c,a,d].
                    updatedList.add(targetIndex, updatedList.removeAt(fromIndex))
                    val newState = prevState.copy(
                        elroVex = updatedList,
                        isMaxTopActionsReached = updatedList.size == 4,
                    )
                    if (component.store.state.compareAndSet(prevState, newState)) break
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // p2 is only cast, which throws if it is not an Int.
                p2 as Int
                GamesShimmerLayout(target as Modifier.Companion, composer, Tg.B_2.t(1))
                return Unit
            }
            3 -> {
                val phone = p1 as String
                val name = p2 as String
                val component = target as DefaultBalanceTransferRootComponent
                com.arkivanov.decompose.router.stack.n_2.c(
                    component.navigation,
                    DefaultBalanceTransferRootComponent.Config.SyriLix(phone, name),
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 to 3 falls here, with target invoked as a function of
                // OnStickyNotificationClick.
                val id = p1 as String
                val link = p2 as String
                (target as (DashboardAction.OnStickyNotificationClick) -> Unit)(
                    DashboardAction.OnStickyNotificationClick(id, link)
                )
                return Unit
            }
        }
    }
}
