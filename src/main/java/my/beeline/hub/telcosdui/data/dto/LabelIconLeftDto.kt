/*
 * Holds a label payload with optional text and icon strings, each null when absent, and tags it as
 * a LABEL_ICON_LEFT layout.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import provider2.TypeProvider
import app.superpower.model.CardLayoutType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelIconLeftDto(
    @Json(name = "text") val text: String?,
    @Json(name = "icon") val icon: String?,
) : TypeProvider {

    /**
     * This is constant for the class and never read from JSON.
     */
    override val type: CardLayoutType
        get() = CardLayoutType.LABEL_ICON_LEFT
}
