@file:JvmName("PaymentProcessStatusFragmentKt")

package my.beeline.selfservice.ui.buynumber.processstatus

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ui.DynamicElementContainer
import scaffold.Scaffold

/**
 * Renders a scaffold for server-driven ui
 *
 * @param content the sdd dto
 * @param onButtonClick a function which is called when a button is clicked
 *
 */
@Composable
fun ProcessPageUi(
    content: ServerDrivenDesignDto,
    onButtonClick: (Action) -> Unit
) {
    // The inner padding from the scaffold is passed on to the element container, so elements sit
    // inside any scaffold bars as well as the 16dp outer margin.
    Scaffold(modifier = Modifier.padding(16.dp)) { innerPadding ->
        DynamicElementContainer(
            elements = content.elements,
            onAction = { onButtonClick(it) },
            null,
            modifier = Modifier.padding(innerPadding)
        )
    }
}
