package roaming.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of the Compose modifier calls the decompiled clear-icon lambda of the
 * country search sheet makes (`size` takes a Dp and `clickable` a Role, so their JVM names are
 * mangled and Java cannot call them).
 */
object SearchCountryModifiers {
    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
