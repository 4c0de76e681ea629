/*
 * Adds an Alarm icon to InitiumIcons by loading the sport alarm vector drawable; the getter is
 * composable, so it can only be read from composable code.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.R
import my.beeline.hub.designsystem.icons.InitiumIcons

public val InitiumIcons.Alarm: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_sport_alarm)
