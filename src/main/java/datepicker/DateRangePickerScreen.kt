/*
 * Builds the range picker screen by passing one DatePickerState and a locale-specific context to
 * the scaffold's top bar, actions and content slots.
 */
package datepicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import localization.LocaleContext
import scaffold.scaffold

@Composable
fun DateRangePickerScreen(
    onDismiss: () -> Unit,
    onConfirm: (Long?, Long?) -> Unit,
    modifier: Modifier = Modifier,
    state: DatePickerState = rememberDateRangePickerState()
) {
    // Context whose resources follow the locale chosen for the picker
    val locale = LocaleContext.localizedContext(LocalContext.current, state.locale)
    // All three slots share one state object, so the confirm handlers read the selection made in
    // the content, and onConfirm is given to both the top bar and the actions.
    scaffold(
        modifier = modifier.fillMaxSize(1.0f),
        topAppBar = DateRangePickerContent2(state, locale, onDismiss, onConfirm),
        actions = DateRangePickerActions(state, locale, onDismiss, onConfirm),
        content = DateRangePickerContent3(state)
    )
}
