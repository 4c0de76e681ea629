/*
 * Renders a super power's content from view model state. It shows a shimmer while loading;
 * otherwise it derives a title from the name and passes sections and three callbacks to
 * SuperPowerContentScreen.
 */
package my.beeline.hub.ui.superpower

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.superpower.ui.SuperPowerContentScreen
import app.superpower.ui.SuperPowerViewModel
import app.superpower.ui.superPowerShimmerContent
import my.beeline.hub.feature.superpower.ImmutableList

@Composable
fun SuperPowerScreen(activity: SuperPowerContentActivity, superPowerName: String, state: State<SuperPowerViewModel.UiState>) {
    if (state.value.isLoading) {
        // Loading wins over any content already in state.
        superPowerShimmerContent()
        return
    }
    val lowerCase = superPowerName.lowercase()
    // Matching is case-insensitive by substring, first match wins: "SimplyCloud" gives "Simply",
    // not "BeeCloud". Unknown names give "".
    val powerTitle = when {
        lowerCase.contains("hitter") -> "Hitter"
        lowerCase.contains("briretec") -> "BrireTec"
        lowerCase.contains("simply") -> "Simply"
        lowerCase.contains("cloud") -> "BeeCloud"
        else -> ""
    }
    val superPowerContainer = state.value.content
    // Null content shows an empty section list instead of failing.
    val sections = superPowerContainer?.sections ?: ImmutableList(emptyList())
    val superPowerActions = {
        SuperPowerContentActivity.dispatchPowerName(activity, superPowerName)
    }
    val simplyLambdaBlockImpl = { _: Any?, deeplink: String? ->
        SuperPowerContentActivity.dispatchPowerName(activity, deeplink)
    }
    val lambdaBlockImpl = { activity.finish() }
    val widthFlowMod = Modifier.fillMaxWidth(1.0f)

    SuperPowerContentScreen(powerTitle, sections, superPowerActions, simplyLambdaBlockImpl, lambdaBlockImpl, widthFlowMod)
}
