/*
 * Supplies the rounded back-arrow icon as a parameterless composable lambda, without a content
 * description of its own.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

/** Стрелка «Назад». */
internal object SuperPowerContentScreenBackIcon {
    val instance: @Composable () -> Unit = { Icon(Icons.Rounded.ArrowBack, contentDescription = null) }
}
