package delivery.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The order button's modifier for the Java slot lambda `OrderButtonContent` (Java cannot call
 * Compose's Dp-taking padding): full width, 24.dp on the sides and bottom, 8.dp on top.
 */
fun orderButtonModifier(): Modifier =
    Modifier.fillMaxWidth(1.0f).padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)
