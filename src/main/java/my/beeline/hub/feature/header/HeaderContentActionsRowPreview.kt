package my.beeline.hub.feature.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

// Two icon buttons shown in the header's trailing actions slot
internal val HeaderContentActionsRowPreviewFn: @Composable RowScope.() -> Unit =
    {
        IconButton(onClick = {}, content = HeaderContentStubIconPreviewFn)
        IconButton(onClick = {}, content = HeaderContentStubIconAltPreviewFn)
    }
