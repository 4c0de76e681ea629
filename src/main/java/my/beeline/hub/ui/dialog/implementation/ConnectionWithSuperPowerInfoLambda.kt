package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

/**
 * Information variant with no banner, so it shows only icon, title and subtitle.
 * A no-op click is still passed because the parameter requires a value.
 */
internal val ConnectionWithSuperPowerInfoLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp)) {
        ConnectionView(
            painter = painterResource(id = R.drawable.ic_info_blue),
            title = "Подключите суперспособность",
            subtitle = "Подключите суперспособность, чтобы получить доступ к этому функционалу",
            banner = null,
            onActionClick = {},
            modifier = Modifier
        )
    }
}
