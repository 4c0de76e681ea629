/*
 * Shows a text button in the top bar row only when the state's isShowMoreButton flag is set,
 * labelled from the state's localization and sending clicks to onUpdateClicked.
 */
package forceupdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

@Composable
fun RowScope.ForceUpdateTopBar(
    component: ForceUpdateContract,
    state: State<ForceUpdateContract.State>,
) {
    if (state.value.isShowMoreButton) {
        InitiumStandardTextButton(
            text = state.value.localization.moreButtonTitle,
            onClick = component::onUpdateClicked
        )
    }
}
