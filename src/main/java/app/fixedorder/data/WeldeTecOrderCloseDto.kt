package app.fixedorder.data

import com.google.gson.annotations.SerializedName

/**
 * Data model для закрытия заявки
 */
data class WeldeTecOrderCloseDto(
    @SerializedName("status")
    var status: String
)
