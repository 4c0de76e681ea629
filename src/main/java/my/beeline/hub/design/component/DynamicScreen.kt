/*
 * Declares DynamicScreen and a separate preview function drawn on a background, and both bodies
 * are empty.
 */
package my.beeline.hub.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun PreviewDynamicScreen() {
}

@Composable
fun DynamicScreen() {
}
