package app.designsystem.navbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Defaults of [InitiumTopAppBar]: a flat bar, kept clear of the system bars as Material 3's top bar is. */
object InitiumTopAppBarDefaults {
    val elevation: Dp = 0.dp

    val windowInsets: WindowInsets
        @Composable get() = TopAppBarDefaults.windowInsets
}
