/*
 * Feeds an invite-group sheet with translated texts and forwards its two clicks to the callbacks
 * it was built with. The primary button's text depends on how many outgoing invites the stored
 * dashboard lists.
 */
package invite.group

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import localization.Translator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.data.preferences.Preferences

class DefaultInviteGroupComponent(
    componentContext: DefaultComponentContext,
    private val localizationManager: Translator,
    private val preferences: Preferences,
    private val onInviteClick: () -> Unit,
    private val onInfoClick: () -> Unit,
) : ComponentContext by componentContext, InviteGroupComponent {
    /**
     * Each read builds a new MutableStateFlow from the current translations and preferences. A
     * flow that was read earlier keeps its old value.
     */
    override val state: StateFlow<InviteGroupComponent.State>
        get() = MutableStateFlow(
            InviteGroupComponent.State(
                title = localizationManager.translate("seb_my_group"),
                description = localizationManager.translate("seb_sheet_invite_description"),
                primaryBtn = when (
                    preferences.dashboard?.pricePlanShareDetails?.outgoingInvites?.size ?: 0
                ) {
                    0 -> localizationManager.translate("seb_btn_invite_participants")
                    else -> localizationManager.translate("seb_btn_manage")
                },
                secondaryBtn = localizationManager.translate("detail")
            )
        )

    /**
     * Calls the invite callback directly, with no change to state.
     */
    override fun onInvite() = onInviteClick()

    override fun onInfo() = onInfoClick()
}
