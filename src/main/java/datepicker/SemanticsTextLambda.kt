/*
 * Implements a single Function1 whose behaviour is fixed by kind at construction, so one class
 * serves both a semantics block and a database statement.
 */
package datepicker

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.sqlite.SQLiteConnection
import my.beeline.selfservice.data.AuthDao_Impl

/** Shared function object: kind 0 applies the text semantics, any other kind runs the auth DAO statement. */
class SemanticsTextLambda(val text: String, val kind: Int) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                // The argument is cast unchecked, so a receiver of the wrong type for the kind
                // throws ClassCastException; kind 0 returns Unit.
                val receiver = value as SemanticsPropertyReceiver
                receiver.liveRegion = LiveRegionMode.Polite
                receiver.contentDescription = text
                Unit
            }

            else -> AuthDao_Impl.deleteNpAuthSuspend(
                text,
                value as SQLiteConnection
            )
        }
    }
}
