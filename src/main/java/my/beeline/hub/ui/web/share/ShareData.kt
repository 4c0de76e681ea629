package my.beeline.hub.ui.web.share

import com.google.gson.annotations.SerializedName

/**
 * данные, получаемые при вызове шаринга с веб страницы
 */
data class ShareData(
    @SerializedName("text")
    val text: String,
    @SerializedName("data")
    val data: String
)
