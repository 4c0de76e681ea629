/*
 * Supplies a composable lambda that shows AccountNumberTextField with text held in remembered
 * state, which starts empty and is updated from each edit callback.
 */
package my.beeline.hub.design.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object AccountNumberTextFieldLambda {
    @Suppress("unused")
    val lambda: @Composable () -> Unit = {
        val accountNumber = remember { mutableStateOf("") }
        AccountNumberTextField(accountNumber.value, { accountNumber.value = it })
    }
}
