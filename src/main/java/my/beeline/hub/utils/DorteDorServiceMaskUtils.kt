/*
 * Works with a list of MaskConfig, one per character position, for a masked input field.
 * getMaskWatcherByConfigs builds a decoro watcher from the configs, and getValidationStatus checks
 * the formatted text against the required positions. getDataFromMask keeps only the characters
 * marked toSend, and getMaskedTextFromData rebuilds the formatted text from such data. Every
 * helper treats text index i as belonging to maskConfigs[i].
 */
package my.beeline.hub.utils

import my.beeline.hub.data.models.beeline_pay.service.MaskConfig
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class DorteDorServiceMaskUtils {

    companion object{
        fun getMaskWatcherByConfigs(maskConfigs: List<MaskConfig>): MaskFormatWatcher {
            val slots = mutableListOf<Slot>()
            maskConfigs.forEach { maskPattern ->
                slots.add(
                    if (maskPattern.readOnly == true && !maskPattern.value.isNullOrEmpty()){
                        // A read-only position becomes a fixed slot holding only the first
                        // character of its value.
                        PredefinedSlots.hardcodedSlot(maskPattern.value!!.get(0))
                    }else{
                        if(maskPattern.type == "NUMBER"){
                            PredefinedSlots.digit()
                        }else{
                            PredefinedSlots.any()
                        }
                    }
                )
            }
            // A terminated mask cannot grow past the slot count, so the text length stays within
            // the config list.
            val mask = MaskImpl.createTerminated(slots.toTypedArray())
            return MaskFormatWatcher(mask)
        }

    fun getValidationStatus(formattedText: String, maskConfigs: List<MaskConfig>?): Boolean {
        if (maskConfigs != null) {
            // Text longer than the config list has no config for its extra characters.
            if (formattedText.length>maskConfigs.size){
                return false
            }else{
                maskConfigs.forEachIndexed { index, maskPattern ->
                    if (index >= formattedText.length) {
                        // A required position past the end of the text counts as missing.
                        if(maskPattern.required == true){
                            return false
                        }
                    }
                    // a required position holding whitespace counts as empty unless the mask value itself is a space
                    if ((index < formattedText.length) && maskPattern.required == true
                        && formattedText[index].isWhitespace() && maskPattern.value != " ") {
                        return false
                    }
                }
            }
        }
        return true
    }

        fun getDataFromMask(formattedText: String, maskConfigs: List<MaskConfig>): String {
            var data = ""
            // Requires maskConfigs to be at least as long as the text, or indexing throws.
            for (i in formattedText.indices) {
                if (maskConfigs[i].toSend == true)
                    data += formattedText[i]
            }
            return data
        }

        fun getMaskedTextFromData(data: String, maskConfigs: List<MaskConfig>): String {
            var maskedText = ""
            try {
                var dataPosition = 0
                var dataFound = 0
                // Sent positions take the next data character, fixed positions their value, and
                // the rest a space. Example: configs ["(" fixed, three sent] with data "123" give
                // "(123".
                for (i in 0..maskConfigs.size - 1) {
                    if (maskConfigs[i].toSend == true) {
                        maskedText += data[dataPosition++]
                        dataFound++
                    } else if (maskConfigs[i].value != null) {
                        maskedText += maskConfigs[i].value

                    } else {
                        maskedText += " "
                    }
                }
                // Data longer than the number of sent slots leaves characters unused, so the
                // result is cleared; shorter data throws on indexing and is cleared by the catch.
                if (dataFound != data.length) {
                    maskedText = ""
                }
            } catch (e: Exception) {
                maskedText = ""
            }
            return maskedText
        }
    }
}
