package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * Both values come from the payload keys named in SerializedName; neither is nullable and neither has a
 * default.
 */
data class UserContact(
    @field:SerializedName("ctn")
    val ctn: String,
    @field:SerializedName("name")
    val name: String
)
