package ui.dashboard.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dashboard.weldetec.WeldeTecState
import localization.Translator
import app.dashboard.DashboardViewModel

class DashboardContactNumberContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val callHandler: Translator,
    private val contactState: MutableState<DashboardViewModel.State2>
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        // While loading, only the shimmer is shown and the contact state is not read.
        if (isLoading) {
            Row(modifier = modifier) {
                DashboardContactNumberShimmer()
            }
        } else {
            // A missing or null content gives an empty contact text instead of failing; any
            // non-null content that is not a WeldeTecState throws on the cast.
            val contactText = (contactState.value.content as WeldeTecState?)?.contactNumber ?: ""
            DashboardContactNumberContent(
                modifier = modifier,
                contactText = contactText,
                onClick = onClick,
                callHandler = callHandler
            )
        }
    }
}
