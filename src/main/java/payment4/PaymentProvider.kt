package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The "linked" field maps to isLinked, so its name differs from the property. balance, cashback,
 * bonus, imageUrl and cards may all be null.
 */
data class PaymentProvider(
    @FieldAlias("name") var name: String?,
    @FieldAlias("methodId") var methodId: String,
    @FieldAlias("balance") var balance: Double?,
    @FieldAlias("canPay") var canPay: Boolean,
    @FieldAlias("cashback") var cashback: Double?,
    @FieldAlias("linked") var isLinked: Boolean,
    @FieldAlias("bonus") var bonus: Double?,
    @FieldAlias("imageUrl") var imageUrl: String?,
    @FieldAlias("cards") var cards: List<Card2>?,
    @FieldAlias("possibleToUseBonuses") var possibleToUseBonuses: Boolean,
)
