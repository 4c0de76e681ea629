/*
 * Holds a composable lambda that renders ConnectionWithSuperPowerDialog with a fixed DialogBody
 * (success icon, identical title and content text, no groups) and HitterMock.mock as its
 * container. The button and item callbacks do nothing.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.R
import my.beeline.hub.feature.superpower.mock.HitterMock
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.Icon

/**
 * The dialog fills the width and scrolls vertically, and the remembered scroll state keeps the
 * position across recompositions.
 */
internal val ConnectionWithSuperPowerBodyLambda: @Composable () -> Unit = {
    ConnectionWithSuperPowerDialog(
        body = DialogBody(
            icon = Icon(R.drawable.ic_success),
            title = "Подключите суперспособность",
            content = "Подключите суперспособность",
            groups = emptyList()
        ),
        container = HitterMock.mock,
        onButtonClick = {},
        onItemClick = { _, _ -> },
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    )
}
