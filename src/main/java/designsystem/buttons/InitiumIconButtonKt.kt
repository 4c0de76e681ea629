/*
 * Exposes the library's icon button as a thin wrapper that passes the click handler, modifier,
 * enabled flag, interaction source and content straight to Material's IconButton, under a fixed
 * JVM class name.
 */
@file:JvmName("InitiumIconButtonKt")

package designsystem.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
public fun InitiumIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
): Unit =
    androidx.compose.material.IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        content = content,
    )
