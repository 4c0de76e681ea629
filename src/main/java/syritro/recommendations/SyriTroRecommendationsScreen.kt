/*
 * Renders a recommendations screen driven by a State<WeldeTecStatus>, choosing texts, an icon and
 * an action button by whether the status is Online or Offline. SyriTroRecommendationsScreen places
 * a fixed divider above a scrollable column that stacks the status heading, the description and
 * three numbered items. All three read the same state, so they recompose together when it changes.
 * Statuses other than Online and Offline fall to else branches that give empty strings, the
 * warning icon and ChatAction.Idle. The third item's button routes to openChat or startFix and
 * then reports the status, while the first item's images open fullscreen through a local
 * selected-id state.
 */
package syritro.recommendations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import localization.Translator
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import theme.AppTheme
import androidx.compose.material.Scaffold
import ui.divider.Divider
import app.designsystem.text.Text

/**
 * Entry point: lm and actions are passed both to the content and to the banner, and
 * onActionButtonClicked is only forwarded to SyriTroRecommendationsItems.
 */
@Composable
fun SyriTroRecommendationsScreen(
    lm: Translator,
    weldeTecStatus: State<WeldeTecStatus>,
    onActionButtonClicked: (WeldeTecStatus) -> Unit,
    actions: RecommendationsActions,
) {
    Scaffold(
        content = {
            val colors = AppTheme.colors
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The divider sits outside the scrolling column, so it stays in place while the
                // recommendations scroll beneath it.
                Divider(
                    thickness = 1.dp,
                    color = colors.border.primary,
                )
                // verticalScroll is applied before padding, so the 16dp inset belongs to the
                // scrolled content and moves with it rather than framing a fixed viewport.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(
                                top = 16.dp,
                                bottom = 16.dp,
                                start = 16.dp,
                                end = 16.dp,
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SyriTroRecommendationsStatus(weldeTecStatus, lm)
                    SyriTroRecommendationsDescription(weldeTecStatus, lm)
                    SyriTroRecommendationsItems(
                        weldeTecStatus,
                        lm,
                        actions,
                        onActionButtonClicked,
                    )
                }
            }
        },
        bannerLambda = BannersLambdas(lm, 0, actions),
    )
}

@Composable
fun SyriTroRecommendationsStatus(
    weldeTecStatus: State<WeldeTecStatus>,
    localizer: Translator,
) {
    // Kotlin's String.uppercase() is locale-invariant, so the translated heading is upper-cased
    // with root rules rather than the device language's rules.
    Text(
        text = localizer.translate("syritro.recommendations.status.title").uppercase(),
        modifier = Modifier,
        color = AppTheme.colors.text.tertiary,
        style = AppTheme.typography.caption,
    )
    // For a status that is neither Online nor Offline the text is empty, but the element is still
    // emitted with its 4dp top padding.
    Text(
        text =
            when (weldeTecStatus.value) {
                is WeldeTecStatus.Online -> {
                    localizer.translate("syritro.recommendations.status.online")
                }
                is WeldeTecStatus.Offline -> {
                    localizer.translate("syritro.recommendations.status.offline")
                }
                else -> ""
            },
        modifier = Modifier.padding(top = 4.dp),
        color = AppTheme.colors.label.primary,
        style = AppTheme.typography.subtitle,
    )
}

@Composable
fun SyriTroRecommendationsDescription(
    weldeTecStatus: State<WeldeTecStatus>,
    localizer: Translator,
) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only Online gets the circle icon; Offline and every other status share the
        // warning-triangle drawable.
        Image(
            painter =
                when (weldeTecStatus.value) {
                    is WeldeTecStatus.Online -> {
                        painterResource(id = R.drawable.q_sharp_circle)
                    }
                    is WeldeTecStatus.Offline -> {
                        painterResource(id = R.drawable.exclamation_triange)
                    }
                    else -> {
                        painterResource(id = R.drawable.exclamation_triange)
                    }
                },
            contentDescription = "Status icon",
        )

        Text(
            text =
                when (weldeTecStatus.value) {
                    is WeldeTecStatus.Online -> {
                        localizer.translate("syritro.recommendations.status.online.description")
                    }
                    is WeldeTecStatus.Offline -> {
                        localizer.translate("syritro.recommendations.status.offline.description")
                    }
                    else -> ""
                },
            modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.body,
        )
    }
    // The when has no else branch, so for other statuses listDescription keeps its empty initial
    // value and the title Text below still takes its 24dp top padding.
    var listDescription = ""
    when (weldeTecStatus.value) {
        is WeldeTecStatus.Online -> {
            listDescription =
                localizer.translate("syritro.recommendations.online.list.title")
        }
        is WeldeTecStatus.Offline -> {
            listDescription =
                localizer.translate("syritro.recommendations.offline.list.title")
        }
    }
    Text(
        text = listDescription,
        modifier = Modifier.padding(top = 24.dp),
        color = AppTheme.colors.label.primary,
        style = AppTheme.typography.title,
    )
}

/**
 * Builds three numbered items with 12dp spacers between them and overlays a fullscreen image when
 * one is selected.
 */
@Composable
fun SyriTroRecommendationsItems(
    weldeTecStatus: State<WeldeTecStatus>,
    localizer: Translator,
    actions: RecommendationsActions,
    onActionButtonClicked: (WeldeTecStatus) -> Unit,
) {
    // 0 means no image is opened in fullscreen
    val selectedImage = remember { mutableIntStateOf(0) }
    Column(
        modifier =
            Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Whatever id this item passes to selectImageLambda is stored in selectedImage, and any
        // non-zero value triggers the fullscreen overlay at the end of this column.
        RecommendationItem(
            number = 1,
            description = localizer.translate("syritro.recommendations.list.item1"),
            imagesIds =
                listOf(
                    R.drawable.internet_plan_switcher_start,
                    R.drawable.internet_plan_switcher_end,
                ),
            selectImageLambda = {
                selectedImage.intValue = it
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The second item has only a description, with no images and no action button.
        RecommendationItem(
            number = 2,
            description = localizer.translate("syritro.recommendations.list.item2"),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The button model is recomputed from the status on each recomposition: Online gives
        // OpenChatBot, Offline gives StartDiagnostics, and anything else gives Idle.
        RecommendationItem(
            number = 3,
            description =
                localizer.translate("syritro.recommendations.list.item3"),
            actionButton =
                (
                    when (weldeTecStatus.value) {
                        is WeldeTecStatus.Online -> {
                            ChatAction.OpenChatBot(
                                localizer.translate(
                                    "syritro.recommendations.button.chatbot",
                                ),
                            )
                        }

                        is WeldeTecStatus.Offline -> {
                            ChatAction.StartDiagnostics(
                                localizer.translate(
                                    "syritro.recommendations.button.startdiagnostics",
                                ),
                            )
                        }
                        else -> {
                            ChatAction.Idle
                        }
                    }
                ),
            actionButtonLambda = { chatAction ->
                if (chatAction is ChatAction.OpenChatBot) {
                    // With ChatAction.Idle neither branch runs, yet onActionButtonClicked is still
                    // called. It receives weldeTecStatus.value read at click time, which may
                    // differ from the status that chose the button.
                    actions.openChat()
                } else if (chatAction is ChatAction.StartDiagnostics) {
                    actions.startFix()
                }
                onActionButtonClicked(weldeTecStatus.value)
            },
        )
        // Setting the id back to 0 in dismissLambda makes this condition false on the next
        // recomposition, which removes the overlay.
        if (selectedImage.intValue != 0) {
            ImageFullscreen(
                dismissLambda = {
                    selectedImage.intValue = 0
                },
                imageId = selectedImage.intValue,
            )
        }
    }
}
