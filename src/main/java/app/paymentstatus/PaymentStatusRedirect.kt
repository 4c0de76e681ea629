/*
 * Holds a payment redirect result made of an optional card number, optional description lines and
 * a success flag, all defaulting to null or false. It compares, hashes and prints by value over
 * these three fields.
 */
package app.paymentstatus

class PaymentStatusRedirect(
    val cardNum: String? = null,
    val description: List<String>? = null,
    val isSuccess: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusRedirect) return false
        return this.isSuccess == other.isSuccess &&
                this.description == other.description &&
                this.cardNum == other.cardNum
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null description or cardNum, so equal objects with
     * null fields still hash the same.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + cardNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentStatusRedirect(isSuccess=$isSuccess, description=$description, cardNum=$cardNum)"
    }
}
