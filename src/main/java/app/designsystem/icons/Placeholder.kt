package app.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import my.beeline.hub.R

/**
 * The design system's placeholder icon, shown where a screen has no real icon of its own (the
 * top app bar's sample action).
 */
val Placeholder: Painter
    @Composable
    get() = painterResource(R.drawable.placeholder_image)
