/*
 * Collects the component's language-change flow and recreates the activity found behind the given
 * context on each emission, suspending until the flow completes.
 */
package onboarding.languagechooser

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

internal suspend fun DefaultLanguageChooserComponent.LanguageRecreateCoroutine(context: Context) {
    loadingFlow
        .collect(LanguageRecreateCollector(context))
}

// Unwraps context wrappers until the hosting activity is reached
internal fun findActivity(context: Context): ComponentActivity? {
    if (context is ComponentActivity) {
        return context
    }
    if (context is ContextWrapper) {
        return findActivity(context.baseContext)
    }
    // Reached when the chain ends in a context that is neither an activity nor a wrapper.
    return null
}
