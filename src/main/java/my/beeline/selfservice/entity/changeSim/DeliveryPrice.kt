/*
 * Gson-mapped price and delivery values, both kept as nullable strings.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

class DeliveryPrice (@SerializedName("price")    var price: String?,
                     @SerializedName("delivery") var delivery: String?) {
}
