package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

/**
 * The one full-width action at the bottom of an FMC offer or status screen (declared nowhere in the
 * tree; drawn as the bottom-bar button of `solsarix/component/SolsaRixBottomBar.kt`: large primary).
 */
@Composable
fun FmcOfferBottomBarButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InitiumStandardButton(
        text = label,
        modifier = modifier,
        onClick = onClick,
        size = InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.primary(),
    )
}
