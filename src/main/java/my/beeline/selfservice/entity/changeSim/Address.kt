/*
 * Holds a delivery address for Gson; every field is nullable, so a missing JSON key leaves it
 * null.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class Address(@SerializedName("flat")   var flat: String?,
                   @SerializedName("home")   var home: String?,
                   @SerializedName("street") var street: String?) {

}
