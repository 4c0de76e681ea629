/*
 * Preview fixture for the loading branch. All nine labels are empty and isLoading is true, so the
 * screen draws only the shimmer.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import preview.SportRailStateWrapper

@Composable
internal fun TalroVoLoadingLambda() {
    val state = SportShowcaseComponent.State(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        isLoading = true,
    )
    // The callbacks do nothing, because the shimmer offers nothing to click.
    TalroVoComposeScreen(
        SportRailStateWrapper(state),
        {},
        showRefreshSnackBar = {}
    )
}
