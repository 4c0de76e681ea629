package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * One shared lambda instance holds the sheet body, so every caller passes the same object and no
 * new lambda is created per composition.
 */
internal object SheetContentLambda {
    // Content shown inside the FMC offer bottom sheet
    val sharedInstance: @Composable ColumnScope.() -> Unit = {
        SheetContent("Подтвердите отправку заявки на внесения изменений в пакет")
    }
}
