/*
 * Recreates the activity behind the context for every emitted value, whatever its content.
 */
package onboarding.languagechooser

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageRecreateCollector(
    private val context: Context,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        findActivity(context)?.recreate()
    }
}
