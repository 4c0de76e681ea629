/*
 * Runs one of three single-argument callbacks chosen by kind: a keyboard action that drops focus
 * and hides the soft keyboard, or one of two error handlers that hand the throwable, target and
 * extra to static helpers.
 */
package app.callbacks2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel

/** Single-argument callback selected by [kind], acting on [target] with an [extra] value. */
class KeyedFunction(val target: Any?, val kind: Int, val extra: Any?) : (Any?) -> Any? {

    override operator fun invoke(p0:Any?):Any? {
        return when (kind) {

            0->{
                // The scope argument is only type-checked. Focus is cleared without forcing, and a
                // null keyboard controller is simply skipped.
                p0 as KeyboardActionScope
                (target as FocusManager).clearFocus(false)
                (extra as SoftwareKeyboardController?)?.hide()
                Unit
            }

            1-> IdentificationRepositoryImpl.handleScanError(extra as Fe.n_2<*>, target as IdentificationRepositoryImpl, p0 as Throwable
            )

            else-> CatalogViewModel.handleError(target as CatalogViewModel, extra as String, p0 as Throwable)
        }
    }
}
