/*
 * Backs the group screen. On every lifecycle start it rebuilds state from the dashboard's price
 * plan share details in preferences, turning each outgoing invite into a SebUserModel.
 * Localization is translated once, at construction. The click handlers only forward to the
 * constructor callbacks, and delete first turns the user into a dialog Screen.
 */
package app.seb.root

import app.di30.DialogFactory
import app.phone.pretty
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.subscribe
import group.GroupStatus
import group.SebUserModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Screen

class RootComponentImpl(
    componentContext: ComponentContext,
    private val preferences: Preferences,
    private val strings: Translator,
    private val dialogs: DialogFactory,
    private val onInviteMoreClick: () -> Any?,
    private val onBackCallback: () -> Unit,
    private val onDeleteCallback: (Screen) -> Unit
) : ComponentContext by componentContext, RootComponent {

    /**
     * Starts with no users and no count text, so the UI has nothing to list until loadGroup finds
     * share details.
     */
    private val _state = MutableStateFlow(
        RootComponent.State(
            users = null,
            userAmountText = null,
        )
    )
    private val _localization = MutableStateFlow(
        RootComponent.Localization(
            appBarText = strings.translate("seb_my_group_title"),
            title = strings.translate("seb_added_accounts"),
            inviteBtnText = strings.translate("seb.invite.more")
        )
    )

    override val state: StateFlow<RootComponent.State> = _state
    override val localization: StateFlow<RootComponent.Localization> =_localization

    init {
        // Runs loadGroup on each start, not just the first, so returning to the screen rereads
        // preferences.
        lifecycle.subscribe(onStart = ::loadGroup)
    }

    private fun loadGroup() {
        // If the dashboard or its share details are null, state stays as it was.
        preferences.dashboard?.pricePlanShareDetails?.let {
            // For example, 2 outgoing invites with maxInviteSize 4 enable the invite button and
            // give the text "2 <translated seb.of> 4". At 4 of 4 the button is disabled.
            _state.update { state ->
                state.copy(
                    isInviteButtonEnabled = it.outgoingInvites.size < it.maxInviteSize,
                    userAmountText = "${it.outgoingInvites.size} ${strings.translate("seb.of")} ${it.maxInviteSize}",
                    users = it.outgoingInvites.map { invite ->
                        val phone = invite.account?.pretty() ?: ""
                        // A missing name gives an empty nickname and a missing account an empty
                        // phone. Any status other than WAIT_CONFIRM, null included, maps to
                        // IN_GROUP.
                        SebUserModel(
                            nickname = invite.name ?: "",
                            phoneNumber = phone,
                            unmaskedPhoneNumber = phone.normalizePhone(),
                            status = when (invite.status) {
                                "IN_GROUP" -> GroupStatus.IN_GROUP
                                "WAIT_CONFIRM" -> GroupStatus.WAIT_CONFIRM
                                else -> GroupStatus.IN_GROUP
                            }
                        )
                    }.toImmutableList()
                )
            }
        }
    }

    // Removes "+", spaces and brackets, then drops the first digit
    private fun String.normalizePhone(): String =
        replace("+", "").replace(" ", "").replace("(", "").replace(")", "").drop(1)

    override fun onBackClick() {
        onBackCallback()
    }

    /**
     * WAIT_CONFIRM users get a cancel-invite action and all others a delete action. The phone is
     * normalized first, so "+7 (701) 123 45 67" is sent as "7011234567".
     */
    override fun onDeleteClick(userModel: SebUserModel) {
        onDeleteCallback(dialogs.createDialog(
            "action" to if (userModel.status == GroupStatus.WAIT_CONFIRM) "SEB_CANCEL_INVITE" else "SEB_DELETE",
            "extraAccount" to userModel.phoneNumber.normalizePhone()
        ))
    }

    override fun onInviteClick() {
        onInviteMoreClick()
    }
}
