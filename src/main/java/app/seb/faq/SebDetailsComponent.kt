package app.seb.faq

import app.seb.invite2.SebInviteComponent
import com.arkivanov.decompose.value.Value

/**
 * The SEB details screen (`SebDetailsScreen`): the translated texts of the group's details page
 * (the same fields `SebInviteComponent.State` holds), closing, and inviting from its sticky button.
 */
interface SebDetailsComponent {
    val state: Value<SebInviteComponent.State>

    fun onCloseClick()

    fun onInviteClick()
}
