/*
 * Carries an optional numeric type, a title and content text, and is parcelable so it can be
 * passed between Android components.
 */
package my.beeline.hub.data.models.beeline_pay.service.custom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicDisplayItem(
    var type: Int? = null,
    var title: String? = null,
    var content: String? = null
): Parcelable
