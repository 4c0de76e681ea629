/*
 * Exposes a property reference to Timestamp's nanoseconds component.
 */
package app.firebase

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal object TimestampNanosecondsField {

    val NANOSECONDS: KProperty1<Timestamp, Int> = Timestamp::nanoseconds
}
