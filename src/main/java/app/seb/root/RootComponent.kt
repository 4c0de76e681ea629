/*
 * Contract for the seb group screen. The UI reads state and localization as StateFlows and reports
 * back, delete and invite clicks through the three handlers. Factory builds the concrete
 * RootComponentImpl inside a Decompose ComponentContext and takes the callbacks those handlers
 * forward to.
 */
package app.seb.root

import com.arkivanov.decompose.ComponentContext
import group.SebUserModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.navigation.Screen

interface RootComponent {

    val state: StateFlow<State>

    val localization: StateFlow<Localization>

    fun onBackClick()

    fun onDeleteClick(userModel: SebUserModel)

    fun onInviteClick()

    /**
     * These defaults are not what RootComponentImpl starts with, because it sets userAmountText to
     * null until group data loads.
     */
    data class State(
        val isLoading: Boolean = false,
        val users: ImmutableList<SebUserModel>? = null,
        val userAmountText: String? = "3 из 4",
        val isInviteButtonEnabled: Boolean = false
    )

    data class Localization(
        val appBarText: String,
        val title: String,
        val inviteBtnText: String,
    )

    interface Factory {

        fun create(
            componentContext: ComponentContext,
            sebRootCallback: () -> Any?,
            usersExitFunction: () -> Unit,
            usersNavigateToFunction: (Screen) -> Unit
        ): RootComponentImpl
    }
}
