/*
 * Models one service read through Gson from the details, id and title keys; selected is mutable
 * and false unless set.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Service(
    @field:SerializedName("details")
    val details: String,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("selected")
    var selected: Boolean = false,
) : Serializable
