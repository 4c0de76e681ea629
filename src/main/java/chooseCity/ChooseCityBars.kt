package chooseCity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Java-callable forms of the design-system composables the city picker's decompiled lambdas call
 * (`InitiumTopAppBar` takes colours, so its JVM name is mangled and Java cannot call it).
 */

/** The picker's top bar on the theme's surface colour. */
@Composable
fun ChooseCityTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    InitiumTopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = InitiumTheme.colors.surfaceColors.onPrimary,
    )
}

/** The picker's title: full width, centred, semibold body text. */
@Composable
fun ChooseCityTitle(title: String) {
    Text(
        title,
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.body2Medium,
    )
}
