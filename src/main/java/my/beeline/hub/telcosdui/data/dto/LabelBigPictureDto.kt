/*
 * Holds a card payload with an optional title and picture string, each left null when its key is
 * absent, and tags it as a LABEL_BIG_PICTURE layout.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import provider2.TypeProvider
import app.superpower.model.CardLayoutType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelBigPictureDto(
    @Json(name = "title") val title: String?,
    @Json(name = "picture") val picture: String?,
) : TypeProvider {

    /**
     * This is fixed for the class; the adapter neither reads nor writes it, so JSON cannot change
     * it.
     */
    override val type: CardLayoutType
        get() = CardLayoutType.LABEL_BIG_PICTURE
}
