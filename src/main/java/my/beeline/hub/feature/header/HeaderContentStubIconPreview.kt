/*
 * Draws the InitiumIcons Stub icon without a content description, as content for the first header
 * action button.
 */
package my.beeline.hub.feature.header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Stub

internal val HeaderContentStubIconPreviewFn =
    @Composable { Icon(imageVector = InitiumIcons.Stub, contentDescription = null) }
