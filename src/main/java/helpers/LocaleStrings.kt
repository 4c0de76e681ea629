package helpers

import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import kz.galritro.veridoc.sdk.utils.ResourcesUtils

/**
 * The document scanner's prompt lookup: the string [resId] in [language], read through the
 * component's context ([expression] names that context in the failure message).
 */
internal object LocaleStrings {
    fun getLocaleString(
        component: CameraCaptureComponent,
        expression: String,
        companion: ResourcesUtils.Companion,
        language: Language,
        resId: Int,
    ): String {
        val context = checkNotNull(component.context) { expression }
        return companion.getLocaleStringResource(language, resId, context)
    }
}
