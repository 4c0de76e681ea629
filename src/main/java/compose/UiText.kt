/*
 * Resolves UiText during composition, returning plain text unchanged and looking up resource ids.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.beeline.hub.core.common.UiText

@Composable
fun UiText.composeString() = when(this) {
	is UiText.Plain -> plain
	is UiText.Res -> stringResource(res)
}
