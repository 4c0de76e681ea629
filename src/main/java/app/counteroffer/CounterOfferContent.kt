/*
 * Shows a counter offer in two stages: a full-screen panel slides up from below the screen, and
 * then a bottom sheet slides in over it. AnimatedContentWrapper animates the panel's vertical
 * offset from just past the screen height to zero. When that slide ends, it sets its own finished
 * flag, which cross-fades the image, and calls back into CounterOfferContent. That callback
 * reveals the sheet. The sheet reads its texts and offer from the view model's state and sends
 * both button clicks back to the view model.
 */
package app.counteroffer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.surface.InitiumSurface
import counteroffer.composable.OfferContent
import androidx.compose.foundation.layout.Spacer

@Composable
fun CounterOfferContent(viewModel: CounterOfferViewModel, modifier: Modifier) {
    // Saveable, like the wrapper's flags: the sheet stays hidden until the wrapper's slide reports
    // it has finished.
    var isCounterOfferVisible by rememberSaveable { mutableStateOf(false) }
    // Passed as the wrapper's finish callback, so the sheet appears only after the panel's slide
    // has ended. Setting the flag again has no further effect.
    val onCounterAction = { isCounterOfferVisible = true }

    AnimatedContentWrapper(
        onAnimationFinished = onCounterAction,
        modifier = modifier,
    ) {
        // The slide lambdas return the full height, so the sheet starts and ends one full height
        // below its place at the bottom of the wrapper's Box.
        AnimatedVisibility(
            visible = isCounterOfferVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(durationMillis = 400)) { fullHeight -> fullHeight },
            exit = slideOutVertically(animationSpec = tween(durationMillis = 400)) { fullHeight -> fullHeight },
        ) {
            InitiumSurface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            ) {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                    // Collected inside the column, so a new state from the view model recomposes
                    // only this part of the sheet.
                    val state by viewModel.state.collectAsState()
                    Text(
                        text = state.title,
                        style = InitiumTheme.typography.body1,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    OfferContent(state.offer)

                    Spacer(modifier = Modifier.height(16.dp))

                    // The primary action goes straight to the view model. The sheet keeps its own
                    // visibility flag and does not hide itself on click.
                    InitiumStandardButton(
                        text = state.primaryButtonText,
                        onClick = viewModel::onPrimaryButtonClick,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    InitiumStandardButton(
                        text = state.secondaryButtonText,
                        onClick = viewModel::onSecondaryButtonClick,
                        modifier = Modifier.fillMaxWidth(),
                        style = InitiumButtonDefaults.secondary(),
                    )
                }
            }
        }
    }
}

@Composable
fun AnimatedContentWrapper(
    onAnimationFinished: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Uses the configured screen height in dp, not the Box's measured size, to compute the start
    // offset.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // Both flags are saveable. After recreation the saved true target means the offset starts at
    // 0.dp and no slide needs to run.
    var isShown by rememberSaveable { mutableStateOf(false) }
    var isAnimationFinished by rememberSaveable { mutableStateOf(false) }

    // Starts just below the screen and slides up into place.
    val animatedOffset = animateDpAsState(
        targetValue = when {
            // The extra 1.dp puts the panel's top edge just past the screen height. For example,
            // an 800dp screen gives 801dp, so the panel starts fully off screen.
            isShown -> 0.dp
            else -> (screenHeight + 1.dp)
        },
        animationSpec = tween(durationMillis = 1500),
        label = "offsetYAnimation",
        finishedListener = {
            isAnimationFinished = true
            onAnimationFinished()
        },
    )
    // Keyed on Unit, so it runs once when the wrapper enters composition. Flipping the target here
    // starts the 1500ms slide.
    LaunchedEffect(Unit) { isShown = true }

    Box(
        modifier = modifier
            .offset(y = animatedOffset.value)
            .background(
                color = InitiumTheme.colors.decorative.border.value,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Read here and passed on to CounterOfferImage together with the padded, fixed-size
        // modifier.
        val context = LocalContext.current
        val imageModifier = Modifier
            .padding(top = 32.dp)
            .size(258.dp)
        // Switches between the unfinished and finished image states with a 300ms fade once the
        // slide has completed.
        Crossfade(
            targetState = isAnimationFinished,
            modifier = Modifier.align(Alignment.TopCenter),
            animationSpec = tween(durationMillis = 300),
        ) { showImage ->
            CounterOfferImage(showImage, context, imageModifier)
        }
        // Placed after the Crossfade, so the caller's content, such as the sheet, draws on top of
        // the image within the Box.
        content()
    }
}
