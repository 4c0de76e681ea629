/*
 * Draws a loading overlay: a box filled with the theme's primary background color at 80% opacity,
 * with a progress indicator in the theme's accent color centered inside it.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The size comes only from the caller's modifier, and the background is added after it, so the
 * tint covers whatever bounds the caller sets.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    // Полупрозрачный фон, перекрывающий экран
    Box(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary.copy(alpha = 0.8f))
            .clickable(enabled = false, onClick = {}), 
        contentAlignment = Alignment.Center
    ) {
        // Индикатор загрузки по центру
        CircularProgressIndicator(
            color = InitiumTheme.colors.primaryAccentColor
        )
    }
}

@Preview
@Composable
private fun LoadingOverlayPreview() {
    // The theme wrapper is needed because the overlay reads both of its colors from InitiumTheme.
    InitiumTheme {
        LoadingOverlay(modifier = Modifier.fillMaxSize())
    }
}
