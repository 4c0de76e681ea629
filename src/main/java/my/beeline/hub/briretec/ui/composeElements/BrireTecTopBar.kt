package my.beeline.hub.briretec.ui.composeElements

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Top-bar title of the BrireTec screen: the screen state's title.
 */
@Composable
internal fun TopBarTitleContent(state: BrireTecViewModel.BrireTecScreenState) {
    Text(text = state.title, style = InitiumTheme.typography.h4)
}

/**
 * Top-bar back button of the BrireTec screen, drawn with the shared back-arrow icon.
 */
@Composable
internal fun TopBarNavigationContent(onBackPressedClick: () -> Unit) {
    IconButton(onClick = onBackPressedClick, content = ArrowBackIconLambda.instance)
}
