/*
 * Draws the frame of the offer screen. A top bar is titled from the collected state and has a back
 * button that calls the view model's router, and the body goes to the content composable along
 * with the scaffold's padding. A bordered card that shows a title over a secondary description is
 * also defined here.
 */
package priceplan3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import scaffold.Scaffold
import theme.AppTheme
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.navbar.InitiumTopAppBar
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon

@Composable
internal fun PricePlanOfferScreen(
    component: PricePlanOfferComponentImpl,
    modifier: Modifier = Modifier,
) {
    // Collected as State so that each new form state recomposes the screen; the State object
    // itself is passed down, not its value.
    val state = component.stateFlow.collectAsState()

    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            InitiumTopAppBar(
                title = { Text(state.value.localization.toolbarText) },
                navigationIcon = {
                    InitiumIconButton(onClick = { component.viewModel.router.back() }) {
                        // With no content description, accessibility services treat the arrow as
                        // decorative.
                        Icon(
                            contentDescription = null,
                            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        PricePlanOfferScreenContent(
            state = state,
            component = component,
            contentPadding = contentPadding
        )
    }
}

/**
 * Its modifier parameter is typed Modifier.Companion, so callers can pass only the bare Modifier,
 * not a chain.
 */
@Composable
fun WantAnotherTariffBlock(
    title: String,
    description: String,
    modifier: Modifier.Companion = Modifier,
) {
    // Padding comes last in the chain, so the 12dp sits inside the border and background, which
    // both use the medium shape.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .border(1.dp, AppTheme.colors.border.default, AppTheme.shapes.medium)
            .background(AppTheme.colors.decorative.gray.fill, AppTheme.shapes.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body
        )

        // Secondary colour and caption style set the description below the primary-coloured title,
        // 8dp apart.
        Text(
            text = description,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.caption
        )
    }
}
