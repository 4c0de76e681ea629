/*
 * Gson-mapped payload holding one flag, read from the JSON key partialPayment.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class PayFromBalance(

		@SerializedName("partialPayment") val partialPayment: Boolean

)
