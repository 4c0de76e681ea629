/*
 * Gson-mapped payment result with account, amount, card number, description lines and a status
 * string, each bound to its JSON key.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class PaymentStatus(@SerializedName("account")
            val account: String,
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("cardNum")
            val cardNum: String,
            @SerializedName("description")
            val description: List<String>,
            @SerializedName("status")
            val status: String)
