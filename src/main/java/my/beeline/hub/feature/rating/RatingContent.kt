/*
 * Draws a rating dialog's content from the state of a RatingComponent and sends the user's input
 * back to it. RatingContent collects the component's state and uses isSendButtonPressed to choose
 * between two views. One is the rating form: a title, a subtitle, star or button controls, an
 * optional flow section, and Skip/Send buttons. The other is GratefulContent, a thank-you view.
 * Rating clicks and Send go to component methods, while Skip and Close only call the caller's
 * onDismissDialogClick, so closing the dialog is left to the caller.
 */
package my.beeline.hub.feature.rating

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode
import my.beeline.hub.feature.rating.ui.RateButtonsContent
import my.beeline.hub.feature.rating.ui.RatingBarContent

/**
 * Thank-you view shown after sending: the finish title and subtitle, a success icon tinted with
 * the positive border color, and a Close button. It reads only text fields from state and owns no
 * state of its own.
 */
@Composable
fun GratefulContent(
    state: RatingComponent.State,
    onDismissDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Fills the width so that TextAlign.Center centers the title across the whole dialog rather
    // than within the text's own width.
    Text(
        text = state.finishTitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        style = InitiumTheme.typography.h4,
        textAlign = TextAlign.Center,
    )
    Text(
        text = state.finishSubtitle,
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 8.dp),
        color = InitiumTheme.colors.textColors.secondary,
        style = InitiumTheme.typography.body2,
        textAlign = TextAlign.Center,
    )

    // The null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(id = R.drawable.ic_success_circle),
        contentDescription = null,
        modifier = Modifier.padding(vertical = 16.dp),
        tint = InitiumTheme.colors.borderColors.positive,
    )

    // Close does the same as Skip in the form: it only calls onDismissDialogClick and does not
    // notify the component.
    InitiumStandardButton(
        text = state.close,
        onClick = { onDismissDialogClick() },
        modifier = Modifier
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
    )
}

@Composable
fun RatingContent(
    component: RatingComponent,
    onDismissDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects the component's state only while the lifecycle is at
    // least STARTED. Each new value recomposes both views below.
    val state by component.state.collectAsStateWithLifecycle()
    // Kept at this level so one ScrollState instance drives the form's verticalScroll and is also
    // handed to RatingFlowContent.
    val scrollState = rememberScrollState()
    // Connects Compose nested scrolling to an enclosing Android View that supports nested
    // scrolling, so scrolls inside this content can be shared with that parent.
    val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = InitiumTheme.colors.backgroundColors.primary,
    ) {
        // nestedScroll sits on the outer column, so scroll deltas from the inner verticalScroll
        // pass through the interop connection.
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInteropConnection),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Box(
                Modifier
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(color = InitiumTheme.colors.borderColors.disabled)
                    .size(width = 40.dp, height = 4.dp)
            )
            // This and the next AnimatedVisibility use opposite conditions, so only one view is
            // visible at rest. While isSendButtonPressed flips, one view exits as the other
            // enters, and both may be on screen for the length of the animation.
            AnimatedVisibility(
                visible = state.isSendButtonPressed,
                content = {
                    GratefulContent(
                        state = state,
                        onDismissDialogClick = onDismissDialogClick,
                    )
                },
            )

            AnimatedVisibility(
                visible = !state.isSendButtonPressed,
                content = {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(
                            text = state.dialogTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                ),
                            style = InitiumTheme.typography.h4,
                        )
                        Text(
                            text = state.subtitle,
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(start = 16.dp, top = 4.dp),
                            color = InitiumTheme.colors.textColors.secondary,
                            style = InitiumTheme.typography.body2,
                        )

                        // Picks the rating control from state.isStarRateType. Any value other than
                        // STARS or BUTTONS renders no rating control, and the rest of the form
                        // still shows.
                        when (state.isStarRateType) {
                            RatingDisplayMode.STARS -> {
                                // component::onRatingBarClicked is passed positionally as the
                                // click callback, with state.starsRating as the current value the
                                // bar displays.
                                RatingBarContent(
                                    component::onRatingBarClicked,
                                    state.starsRating,
                                    Modifier.padding(
                                        start = 16.dp,
                                        top = 20.dp,
                                        end = 16.dp,
                                        bottom = 22.dp,
                                    ),
                                )
                            }
                            RatingDisplayMode.BUTTONS -> {
                                // The buttons variant gets state.ratingFlowType and reports clicks
                                // through component::onRateButtonsClick.
                                RateButtonsContent(
                                    ratingFlow = state.ratingFlowType,
                                    component::onRateButtonsClick,
                                    modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                                )
                            }
                            else -> {}
                        }

                        // The flow section appears only when isRatingFlowActivated is true. That
                        // same flag enables Send below, so the user cannot send before the flow is
                        // activated.
                        AnimatedVisibility(visible = state.isRatingFlowActivated,
                            content = {
                                RatingFlowContent(
                                    component = component,
                                    scrollState = scrollState,
                                    state = state,
                                )
                            })

                        Row(
                            modifier = Modifier
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Skip only calls the caller's dismiss callback and reports nothing to
                            // the component. Both buttons use weight(1f), so they split the row
                            // width equally after padding.
                            InitiumStandardButton(
                                text = state.skip,
                                onClick = { onDismissDialogClick() },
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 8.dp)
                                    .weight(1f),
                                colors = InitiumButtonDefaults.Colors.secondary(),
                            )
                            // Send calls component.onSendClicked. Whether the form then gives way
                            // to GratefulContent depends only on the state's isSendButtonPressed
                            // value collected above.
                            InitiumStandardButton(
                                text = state.send,
                                onClick = component::onSendClicked,
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 16.dp)
                                    .weight(1f),
                                enabled = state.isRatingFlowActivated,
                            )
                        }
                    }
                },
            )
        }
    }
}
