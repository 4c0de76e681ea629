/*
 * One payment method as Gson maps it: methodId and the canPay, linked and possibleToUseBonuses
 * flags are non-null, while name, balance, cashback, bonus, image and the nested Card2 list may be
 * null.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class PaymentProvider(
    @SerializedName("name") var name: String?,
    @SerializedName("methodId") var methodId: String,
    @SerializedName("balance") var balance: Double?,
    @SerializedName("canPay") var canPay: Boolean,
    @SerializedName("cashback") var cashback: Double?,
    @SerializedName("linked") var isLinked: Boolean,
    @SerializedName("bonus") var bonus: Double?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("cards") var cards: List<Card2>?,
    @SerializedName("possibleToUseBonuses") var possibleToUseBonuses: Boolean,
)
