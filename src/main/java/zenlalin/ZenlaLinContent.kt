/*
 * Renders a screen that either lists FAQ entries as expandable rows or shows an unavailable-data
 * status with a return button. B2BZenlaLinContent collects the presenter's state and branches on
 * isZenlaLinAvailable. When it is true, the screen gets a top bar with a back icon and, if faq is
 * non-null, ZenlaLinFaqBlock, which draws one AccordeonFaqItem per entry, each keeping its own
 * expanded flag. When it is false, there is no top bar and UnavailableDataStatusContent is shown.
 * Back actions from both branches end in component.onBackClicked.
 */
package zenlalin

import app.designsystem.illustrations.PendingIllustration
import app.designsystem.icons.ChevronDefaultUpOutlinedIcon
import androidx.compose.runtime.currentComposer
import app.phone.trimSpaces
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.ui.surface.Surface
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarTitle
import app.designsystem.text.Text
import theme.AppTheme
import designsystem.icon.Icon
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.dashboard.ZenlaLinFaq

@Composable
private fun AccordeonFaqItem(
    question: String?,
    answer: String?,
    modifier: Modifier = Modifier
) {
    // Each item keeps its own flag through remember, so it resets to collapsed when the item
    // leaves composition.
    var expanded by remember { mutableStateOf(value = false) }

    // The chevron painter is drawn unrotated while expanded and turned 180 degrees while
    // collapsed.
    val rotationFloat = if (expanded) 0f else 180f
    // Animates between 0 and 180 with the default spec on each toggle, so the chevron turns rather
    // than jumps.
    val rotation by
    animateFloatAsState(
        targetValue = rotationFloat
    )
    // animateContentSize grows or shrinks the column over 300 ms when the answer text is added or
    // removed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
    ) {
        // A null question renders nothing, not even the answer, so such an entry can never be
        // expanded.
        question?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.bodyMedium,
                )
                Icon(
                    modifier = Modifier.rotate(rotation),
                    painter = ChevronDefaultUpOutlinedIcon.getChevronDefaultUpOutlined(currentComposer),
                    contentDescription = null,
                    tint = AppTheme.colors.label.primary,
                )
            }

            // The answer is only composed while expanded. The nullable answer is passed straight
            // to trimSpaces.
            if (expanded) {
                Text(
                    text = answer.trimSpaces(),
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp),
                    color = AppTheme.colors.label.paragraph,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}



@Composable
fun B2BZenlaLinContent(
    component: ZenlaLinPresenter,
    modifier: Modifier = Modifier,
){
    // Every new State from the flow triggers recomposition of this screen.
    val state by component.getState().collectAsState()
    // This scope is cancelled when the content leaves composition, and the back icon launches
    // onBackClicked inside it.
    val scope = rememberCoroutineScope()



    Scaffold(
        modifier = modifier,
        topBar = {
            if(state.isZenlaLinAvailable) {
                InitiumTopAppBar(
                    title = { InitiumTopAppBarTitle(content = { Text(text = state.localization.appBarText) }) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { component.onBackClicked() } }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                                tint = AppTheme.colors.label.primary,
                            )
                        }
                    },
                )
            }
        },
        content = {
            Surface {
                // When the feature is available but faq is null, the body stays empty and only the
                // top bar shows.
                if (state.isZenlaLinAvailable) {
                    state.faq?.let { faq ->
                        ZenlaLinFaqBlock(faqList = faq, modifier = Modifier)
                    }
                } else {
                    // Reached only when the feature is unavailable. Here the button is the only
                    // way back because the top bar is omitted.
                    UnavailableDataStatusContent(
                        title = state.unavailableStateTitle,
                        subtitle = state.unavailableStateSubtitle,
                        buttonText = state.localization.returnToMainText,
                        modifier = Modifier.fillMaxSize(),
                        onButtonClick = component::onBackClicked,
                    )
                }
            }
        }
    )
}





@Composable
fun ZenlaLinFaqBlock(faqList: ImmutableList<ZenlaLinFaq>, modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
    ) {
        // Items are placed by position without keys, so each remembered expanded flag stays with
        // its slot if the list order changes.
        faqList.forEach { item ->
            AccordeonFaqItem(item.question, item.answer)
        }
    }
}


@Composable
fun UnavailableDataStatusContent(
    title: String?,
    subtitle: String?,
    buttonText: String,
    modifier: Modifier,
    onButtonClick: () -> Unit
) {


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the texts share the free height equally. That centers the
        // illustration and texts and pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        Image(
            painter = PendingIllustration.getPending(currentComposer),
            contentDescription = null,
            modifier = Modifier.width(232.dp)
        )
        // A null title or subtitle is simply skipped, and the fixed top paddings of the remaining
        // texts stay unchanged.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.headline
            )
        }
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.body
            )
        }
        Spacer(Modifier.weight(1f))
        InitiumStandardButton(
            text = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}
