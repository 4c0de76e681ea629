/*
 * Wraps two unrelated three-argument callbacks as one untyped Function3, picking the behaviour by
 * kind. Kind 0 fits the onInputChanged shape: it takes a field type, an ignored id and a text, and
 * writes the text into the target view model's phoneNumber or pinCode state. Every other kind
 * passes a bitmap map, a flag and a count to the target fragment's onScanResult.
 */
package obtetec.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import input.InputFieldType
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSAValvoNoFragment
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import java.util.HashMap

class SwitchableFunction3(
    val kind: Int,
    val target: Any
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val type = p1 as InputFieldType
                val id = p2 as String
                val value = p3 as String
                val vm = target as ObteTecViewModel
                // Field types other than PHONE and CODE are accepted and ignored.
                when (type) {
                    InputFieldType.PHONE -> (vm.phoneNumber as MutableState<String>).value = value
                    InputFieldType.CODE -> (vm.pinCode as MutableState<String>).value = value
                    else -> {}
                }
                Unit
            }

            else -> {
                val map = p1 as HashMap<String, Bitmap>
                val hasEntries = p2 as Boolean
                val count = p3 as Int
                val fragment = target as CSAValvoNoFragment
                fragment.onScanResult(map, hasEntries, count)
            }
        }
    }
}
