/*
 * Renders a rating sheet driven by the SurveyState that RatingDialogComponent publishes.
 * RatingContent subscribes to that state and picks between two panels based on
 * isRatingFlowActivated: a form with title, star bar, an optional category section and skip/send
 * buttons, or a thank-you panel with a close button. Star changes go back to the component through
 * updateAnswer and the send button through send. Skip and close call the caller's
 * onDismissDialogClick. The form and its category section share one scroll state created at the
 * top level.
 */
package feature.rating.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.ui.surface.Surface
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import designsystem.theme.themeColors
import designsystem.theme.themeTypography
import app.rating2.RatingDialogComponent
import rating.SurveyState

/**
 * Top-level sheet. The caller supplies the dismiss action, so this code never closes the dialog
 * itself.
 */
@Composable
fun RatingContent(
    component: RatingDialogComponent,
    onDismissDialogClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = InitiumTheme.colors
    // subscribeAsState turns the component's Decompose Value into Compose State, so every newly
    // published SurveyState recomposes both panels.
    val state by component.state.subscribeAsState()
    // Created here rather than inside the form, so the scroll position is kept by this composable
    // and the same ScrollState can be handed on to RatingCategoryContent.
    val scrollState = rememberScrollState()
    // Lets vertical scrolling inside this Compose content cooperate with a View-based
    // nested-scrolling parent that hosts it.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val backgroundColor = colors.background.elevatedColor
    // Only the top corners are rounded. The bottom corners stay square.
    val shape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    )
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(5))
                    .background(InitiumTheme.colors.border.primaryColor)
                    .size(40.dp, 4.dp)
            )
            // This condition and the one below are exact opposites, so in a settled state only one
            // panel shows. While the flag changes, both animate at once, one leaving and one
            // entering.
            AnimatedVisibility(
                visible = state.isRatingFlowActivated
            ) {
                GratefulContent(
                    state = state,
                    onDismissDialogClick = onDismissDialogClick
                )
            }
            AnimatedVisibility(
                visible = state.isRatingFlowActivated.not()
            ) {
                RatingFormContent(
                    component = component,
                    state = state,
                    scrollState = scrollState,
                    onDismissDialogClick = onDismissDialogClick
                )
            }

        }
    }
}

/**
 * Scrollable body of the form. The order is title, details, stars, an optional category block,
 * then the button row.
 */
@Composable
private fun RatingFormContent(
    component: RatingDialogComponent,
    state: SurveyState,
    scrollState: ScrollState,
    onDismissDialogClick: () -> Unit
){
    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
    ) {
        Text(
            text = state.dialogTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = themeTypography().titleSemibold1
        )
        // Aligned to the start even though the parent column's content is centred, so the details
        // line sits flush with the title's padding.
        Text(
            text = state.titleDetails.text,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(
                    start = 16.dp,
                    top = 4.dp
                ),
            style = themeTypography().headlineBody,
            color = themeColors().label.secondary
        )
        // Each star change is passed straight to the component. The bar only redraws when the new
        // starsRating comes back through state.
        RatingBar(
            onRatingChange = component::updateAnswer,
            rating = state.starsRating,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 22.dp
            )
        )
        // The category block and the send button's enabled state both read isSendButtonPressed, so
        // they appear and enable together.
        AnimatedVisibility(
            visible = state.isSendButtonPressed
        ) {
            RatingCategoryContent(
                state = state,
                component = component,
                scrollState = scrollState,
            )
        }
        // Each button gets weight 1f, so the two split the width equally. The paddings (16+8 and
        // 8+16) leave 16dp at each edge and a 16dp gap between the buttons.
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
        ) {
            InitiumStandardButton(
                text = state.skip,
                onClick = { onDismissDialogClick() },
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 8.dp
                    )
                    .weight(1f),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
            InitiumStandardButton(
                text = state.send,
                onClick = component::send,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        end = 16.dp
                    )
                    .weight(1f),
                enabled = state.isSendButtonPressed
            )
        }
    }
}

/**
 * Thank-you panel shown after isRatingFlowActivated becomes true. It reads only the finish texts
 * and close label from the state.
 */
@Composable
fun GratefulContent(
    state: SurveyState,
    onDismissDialogClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = themeColors()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.finishTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = themeTypography().titleSemibold1
        )
        Text(
            text = state.finishSubtitle,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                bottom = 8.dp
            ),
            style = themeTypography().headlineBody,
            color = colors.label.secondary,
            textAlign = TextAlign.Center
        )
        // The icon is decorative, with a null content description. It is tinted with the theme's
        // positive border colour.
        Icon(
            painter = painterResource(2131232027),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 16.dp),
            tint = colors.border.positiveColor
        )
        // Padding is applied before fillMaxWidth, so the button fills the width that remains after
        // the side insets.
        InitiumStandardButton(
            text = state.close,
            onClick = { onDismissDialogClick() },
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth()
        )
    }
}
