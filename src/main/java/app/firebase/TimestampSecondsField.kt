/*
 * Exposes a property reference to Timestamp's seconds component.
 */
package app.firebase

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal object TimestampSecondsField {

    val SECONDS: KProperty1<Timestamp, Long> = Timestamp::seconds
}
