package obtetec.screens

import androidx.compose.runtime.MutableState
import my.beeline.hub.sdd.Element
import app.auth5.VerificationMethod

/**
 * Обработчик ввода PIN-кода.
 * Принимает значение длиной не более 4 символов, сохраняет его в `pinState` и, если `onEvent != null`,
 * передаёт событие `VerificationMethod.PIN_CODE` с `element.elementId` (или пустой строкой) и текущим значением `pinState`.
 */
class PinCodeInputHandler(
    val onEvent: ((VerificationMethod, String, String) -> Unit)?,
    val element: Element,
    val pinState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Input longer than 4 characters is dropped whole: the state stays unchanged and no event
        // fires, so the field keeps its previous value.
        if (4 >= it.length) {
            pinState.value = it
            val f3 = onEvent
            if (f3 != null) {
                val verificationMethod = VerificationMethod.PIN_CODE
                val elementId = element.elementId
                // Sends the value just stored in pinState, which equals the accepted input.
                f3.invoke(verificationMethod, elementId ?: "", pinState.value)
            }
        }
    }
}
