package localization

import android.view.View

/**
 * Puts the localized texts into an inflated view (the order screen's description row, whose text
 * comes only from localization).
 */
fun interface LocalizationSetter {
    fun localize(view: View)
}
