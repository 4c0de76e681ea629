/*
 * Shows a recommendations screen for a diagnostics status: a divider above a scrolling column
 * holding a status header, a description with an icon, and three numbered recommendation items.
 * The status comes from the view model's fixStatus, collected as Compose state. That same State
 * object is passed down, so each child reads status.value itself and updates when it changes. One
 * Int state holds the drawable id of an image picked in the first item; any nonzero value opens a
 * fullscreen viewer, and dismissing resets it to 0. The third item's button depends on the status,
 * reports the click to the view model and then passes the current status to the caller.
 */
package my.beeline.android.syritro.features.recommendations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.R
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * The default model comes from the Koin scope whose id is FIX_DIAGNOSTICS_SCOPE.value.
 * getOrCreateScope reuses that scope if it already exists, so every caller relying on the default
 * gets its view model from the same scope.
 */
@Composable
internal fun SyriTroRecommendationsScreen(
    lm: LocalizationManager,
    onActionButtonClicked: (status: WeldeTecStatus) -> Unit,
    model: SyriTroRecommendationsViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
    )
) {
    // The State object itself is passed to the children rather than its value, so each child reads
    // the current status when it composes.
    val status = model.fixStatus.collectAsState()
    // 0 means no fullscreen image. Any other value is taken as a drawable resource id, which
    // Android never assigns as 0.
    val imageFullscreenId = remember { mutableStateOf(0) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Divider(
            color = InitiumTheme.colors.borderColors.default,
            thickness = 1.dp,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SyriTroRecommendationsStatus(status = status, manager = lm)
            SyriTroRecommendationsDescription(status = status, manager = lm)
            SyriTroRecommendationsItems(
                status = status,
                manager = lm,
                imageFullscreenId = imageFullscreenId,
                model = model,
                onActionButtonClicked = onActionButtonClicked
            )
        }
    }

    // The viewer is composed only while the id is nonzero. onDismiss writes 0, which removes the
    // viewer on the next recomposition.
    if (imageFullscreenId.value != 0) {
        SyriTroRecommendationsImageFullscreen(
            onDismiss = {
                imageFullscreenId.value = 0
            },
            imageFullscreenId.value
        )
    }
}


@Composable
private fun ColumnScope.SyriTroRecommendationsStatus(
    status: State<WeldeTecStatus>,
    manager: LocalizationManager,
) {
    // Locale.ROOT keeps the uppercasing independent of the device language, so a device locale
    // such as Turkish cannot change how letters like "i" are converted.
    Text(
        text = manager.getString("syritro.recommendations.status.title")
            .uppercase(Locale.ROOT),
        color = InitiumTheme.colors.textColors.secondary,
        style = InitiumTheme.typography.overline
    )
    // Only Online and Offline have texts. Any other status shows an empty string, but the padded
    // Text still takes its place in the layout.
    Text(
        text = when (status.value) {
            is WeldeTecStatus.Online -> manager.getString("syritro.recommendations.status.online")
            is WeldeTecStatus.Offline -> manager.getString("syritro.recommendations.status.offline")
            else -> ""
        },
        modifier = Modifier.padding(top = 4.dp),
        color = InitiumTheme.colors.textColors.primary,
        style = InitiumTheme.typography.h4,
    )
}

@Composable
private fun ColumnScope.SyriTroRecommendationsDescription(
    status: State<WeldeTecStatus>,
    manager: LocalizationManager,
) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Online gets ic_online. Every other status shows ic_offline, including statuses that
        // fall into the empty-text branch below.
        val painter = if (status.value is WeldeTecStatus.Online) {
            painterResource(R.drawable.ic_online)
        } else {
            painterResource(R.drawable.ic_offline)
        }

        Image(painter = painter, contentDescription = "Status icon")
        Text(
            text = when (status.value) {
                is WeldeTecStatus.Online -> manager.getString("syritro.recommendations.status.online.description")
                is WeldeTecStatus.Offline -> manager.getString("syritro.recommendations.status.offline.description")
                else -> ""
            },
            modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2,
        )
    }
    // This list heading uses the same status split as above, with a 24dp gap that sets it apart
    // from the status block.
    Text(
        text = when (status.value) {
            is WeldeTecStatus.Online -> manager.getString("syritro.recommendations.online.list.title")
            is WeldeTecStatus.Offline -> manager.getString("syritro.recommendations.offline.list.title")
            else -> ""
        },
        modifier = Modifier.padding(top = 24.dp),
        color = InitiumTheme.colors.textColors.primary,
        style = InitiumTheme.typography.subtitle1Medium,
    )
}

@Composable
private fun SyriTroRecommendationsItems(
    status: State<WeldeTecStatus>,
    manager: LocalizationManager,
    imageFullscreenId: MutableState<Int>,
    model: SyriTroRecommendationsViewModel,
    onActionButtonClicked: (status: WeldeTecStatus) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The first item is the only one that gets images and an image callback. The callback
        // stores the Int it receives in imageFullscreenId, which opens the fullscreen viewer in
        // SyriTroRecommendationsScreen.
        SyriTroRecommendationItem(
            1,
            text = manager.getString("syritro.recommendations.list.item1"),
            listOf(
                R.drawable.recommendation_image_1,
                R.drawable.recommendation_image_2
            ),
            { imageFullscreenId.value = it }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The second item has only text, with no images and no action.
        SyriTroRecommendationItem(
            2,
            text = manager.getString("syritro.recommendations.list.item2"),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The action is chosen each time this composes. For example, Online yields OpenChatBot
        // with the chatbot label, Offline yields StartDiagnostics, and any other status yields
        // None.
        SyriTroRecommendationItem(
            3,
            text = manager.getString("syritro.recommendations.list.item3"),
            action = when (status.value) {
                is WeldeTecStatus.Online -> {
                    SyriTroRecommendationItemAction.OpenChatBot(
                        text = manager.getString("syritro.recommendations.button.chatbot")
                    )
                }
                is WeldeTecStatus.Offline -> {
                    SyriTroRecommendationItemAction.StartDiagnostics(
                        text = manager.getString("syritro.recommendations.button.startdiagnostics")
                    )
                }
                else -> SyriTroRecommendationItemAction.None
            },
            onButtonClick = {
                if (it is SyriTroRecommendationItemAction.OpenChatBot) {
                    // Reporting runs before the caller's handler. An action of neither type
                    // reports nothing but still reaches onActionButtonClicked.
                    model.reportOpenChatBot()
                } else if (it is SyriTroRecommendationItemAction.StartDiagnostics) {
                    model.reportStartDiagnostics()
                }
                onActionButtonClicked.invoke(status.value)
            }
        )

    }
}

/**
 * Renders the screen with EmptyLocalizationManager and a no-op callback. The model is still
 * resolved through the default Koin lookup, so that scope must be available.
 */
@Composable
private fun SyriTroRecommendationsContentPreview() {
    SyriTroRecommendationsScreen(
        lm = EmptyLocalizationManager(),
        onActionButtonClicked = {}
    )
}
