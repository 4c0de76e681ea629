/*
 * Supplies fixed sample labels and field values, so the screen can be rendered in a preview
 * without a view model, analytics or navigation.
 */
package my.beeline.hub.feature.torlanix.screen.contact.component

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewContactComponent : ContactComponent {

    /**
     * The flow is never updated, so isLoading stays false and the labels never change.
     */
    override val state: StateFlow<ContactComponent.State> = MutableStateFlow(
        ContactComponent.State(
            localization = ContactComponent.State.Localization(
                title = "Контактные данные",
                nameTextFieldLabel = "Имя и фамилия",
                phoneTextFieldLabel = "Телефон",
                additionalHint = "Дополнительная подсказка",
                buttonLabel = "Создать",
            ),
        )
    )

    override val fullnameField: String = "Имя Фимилия"

    override val phoneField: String = "77777"

    /**
     * Callbacks do nothing and the fields are constants, so clicks and typing in a preview leave
     * everything shown unchanged.
     */
    override fun onBackClick() {}
    override fun onContinueClick() {}

    override fun onFullnameChange(text: String) {}
    override fun onPhoneChange(text: String) {}
}
