package app.newsfeed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import designsystem.buttons.InitiumIconButton

// Back button shown in the navigation slot of the news web view app bar.
@Composable
fun RowScope.NewsWebViewAppBarContent(
        onBackClick: () -> Unit,
) {
    InitiumIconButton(
            onClick = onBackClick,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
    )
}
