package app.superpower.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.navbar.InitiumTopAppBar
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.SuperPowerContentScreenBackIcon
import my.beeline.hub.feature.superpower.ui.entity.UiComponent

/**
 * The super power page: a top bar with the page title and a back arrow over the page's sections.
 * The header's button runs [onActionClick]; a card hands its row title and its own title to
 * [onItemClick]; the back arrow runs [onBackClick].
 */
@Composable
fun SuperPowerContentScreen(
    title: String,
    sections: ImmutableList<UiComponent>,
    onActionClick: () -> Unit,
    onItemClick: (String, String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    InitiumIconButton(onClick = onBackClick, content = SuperPowerContentScreenBackIcon.instance)
                },
            )
        },
    ) { padding ->
        SuperPowerContent(sections, onActionClick, onItemClick, Modifier.padding(padding))
    }
}
