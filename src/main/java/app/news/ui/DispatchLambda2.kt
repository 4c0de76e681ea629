/*
 * Runs one of three behaviors, picked by the `switch` value given at construction, and casts the
 * two captured values and the argument to the types that branch expects. Branch 0 maps a list
 * index to a content type. Branch 1 forwards a changed text field value. Any other value registers
 * a dispose callback that marks back-stack entries' transitions complete.
 */
package app.news.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

class DispatchLambda2(
    private val lambda1: Any?,
    private val `switch`: Int,
    private val lambda2: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this@DispatchLambda2.`switch`) {
            0 -> {
                // Takes the list item at the given index and passes it to lambda1; with
                // NullFunction as lambda1 the result is null for every index.
                val index = (arg as Number).toInt()
                val it = (lambda2 as List<*>)[index]
                return (lambda1 as NullFunction)(it)
            }
            1 -> {
                val value = arg as TextFieldValue
                // The callback runs only when the new value differs from the captured one, so an
                // unchanged value is dropped.
                if ((lambda1 as TextFieldValue) != value) {
                    (lambda2 as (TextFieldValue) -> Unit)(value)
                }
            }
            else -> {
                // navigation-compose's onDispose: each entry's transition is marked complete
                // (the navigator's state is protected, so it is read by reflection)
                val entries = lambda1 as State<List<NavBackStackEntry>>
                val navigator = lambda2 as Navigator<*>
                return (arg as DisposableEffectScope).onDispose {
                    val getState = Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }
                    val state = getState.invoke(navigator) as NavigatorState
                    entries.value.forEach { state.markTransitionComplete(it) }
                }
            }
        }
        return Unit
    }
}
