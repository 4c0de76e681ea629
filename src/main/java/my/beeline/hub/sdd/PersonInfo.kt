package my.beeline.hub.sdd

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The identity document data that the LS flow sends with the personal-contact request, as read from
 * the document scan.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PersonInfo(
    val iin: String,
    val docNumber: String,
    val sex: String,
    val docType: String,
    val expirationDate: String,
    val issueDate: String,
    val birthPlace: String,
    val bd: String,
    val fName: String,
    val lName: String,
    val mName: String,
)
