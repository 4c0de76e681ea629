package obtetec.screens

import androidx.compose.runtime.MutableState
import my.beeline.hub.sdd.Element
import app.auth5.VerificationMethod

/**
 * Обработчик изменения текста в поле ввода телефона.
 * Сохраняет введённое значение в `textState` и, если `onEvent != null`, передаёт событие
 * `VerificationMethod.PHONE` с `element.elementId` (или пустой строкой) и введённым текстом.
 */
class PhoneInputHandler2(
    val onEvent: ((VerificationMethod, String, String) -> Unit)?,
    val element: Element,
    val textState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The state is updated even when onEvent is null, so the field still shows what was typed.
        textState.value = text
        val f3 = onEvent
        if (f3 != null) {
            // A null elementId is sent as an empty string, never as null.
            f3.invoke(VerificationMethod.PHONE, element.elementId ?: "", text)
        }
    }
}
