/*
 * Renders part of the tariff detail screen from the shared MutableState. When
 * priorityBottomSheetData is set, it shows PriorityBottomSheet with a remembered callback, and
 * otherwise it makes a different content call. The third argument carries change flags that can
 * skip the whole body. Each branch wraps its calls between a start call with its own integer key
 * and a closing call.
 */
package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n_2
import app.tariff2.TariffView.TariffScreenState

internal class TariffDetailContentLambda(val uiState: MutableState<TariffScreenState>) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as l0.p_2
        val composer = o1 as h_2
        val changed = (o2 as Number).toInt()
        // The skip path needs the bits under 0x11 to equal exactly 16 and also needs composer.k()
        // to be true. For example, changed = 16 gives 16 and 0x11 = 16, but changed = 17 gives 17,
        // so the body runs.
        if ((changed and 0x11) == 16 && composer.k()) {
            composer.F()
        } else {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.ui.tariff.screen.TelcoTariffDetailContent.<anonymous> (TelcoTariffDetailContent.kt:164)",
                        -419216479, changed, -1)
            }
            // The state is read again below, and the !! there relies on the value still being
            // non-null at that read.
            if (uiState.value.priorityBottomSheetData != null) {
                composer.N(886832509)
                val sheetData = uiState.value.priorityBottomSheetData!!
                composer.N(1849434622)
                // Remembered no-op callback for the bottom sheet
                var remembered = composer.y()
                // A new IssuerLambda(0) is built and stored only when the slot returns the
                // h_2.a_2.a sentinel. Later runs reuse the stored instance, and its body only
                // checks that its argument is a String.
                if (remembered === h_2.a_2.a) {
                    remembered = IssuerLambda(0)
                    composer.r(remembered)
                }
                val onClick = remembered as (String) -> Unit
                composer.H()
                PriorityBottomSheet(sheetData, onClick, null, null, composer, 48)
                composer.H()
            } else {
                composer.N(886998204)
                l0.f_2.a(androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.e_2.a_2.a, 0f), composer, 6)
                composer.H()
            }
            if (n_2.h()) {
                n_2.k()
            }
        }
        return Unit
    }
}
