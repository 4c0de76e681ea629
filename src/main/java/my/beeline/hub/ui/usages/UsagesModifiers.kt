@file:JvmName("UsagesModifiers")

package my.beeline.hub.ui.usages

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Java can't pass a Dp (a value class): the padding on every side, in dp, as a Float. */
fun paddingDp(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
