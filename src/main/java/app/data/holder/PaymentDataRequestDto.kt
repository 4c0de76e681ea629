/*
 * Body of a Google Pay payment data request, written by Gson under the SerializedName keys, with
 * value equality over all four fields.
 */
package app.data.holder

import com.google.gson.annotations.SerializedName

class PaymentDataRequestDto(
    allowedPaymentMethods: List<PaymentRequestPaymentMethods>,
    transactionInfo: TransactionInfo
) {
    /**
     * The API version is fixed at 2.0 for every request and is not a constructor argument.
     */
    @field:SerializedName("apiVersion") private val apiVersion = 2
    @field:SerializedName("apiVersionMinor") private val apiVersionMinor = 0
    @field:SerializedName("allowedPaymentMethods") private val allowedPaymentMethods: List<PaymentRequestPaymentMethods> = allowedPaymentMethods
    @field:SerializedName("transactionInfo") private val transactionInfo: TransactionInfo = transactionInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDataRequestDto) return false

        if (apiVersion != other.apiVersion) return false
        if (apiVersionMinor != other.apiVersionMinor) return false
        if (allowedPaymentMethods != other.allowedPaymentMethods) return false
        if (transactionInfo != other.transactionInfo) return false

        return true
    }
    /**
     * Uses a 31-multiplier hash. The two constant fields always contribute 31 * 2 + 0 = 62 before
     * the payment methods and transaction info are mixed in.
     */
    override fun hashCode(): Int {
        var result = apiVersion
        result = 31 * result + apiVersionMinor
        result = 31 * result + allowedPaymentMethods.hashCode()
        result = 31 * result + transactionInfo.hashCode()
        return result
    }
    override fun toString(): String {
        return "PaymentDataRequestDto(" +
                "apiVersion=$apiVersion, " +
                "apiVersionMinor=$apiVersionMinor, " +
                "allowedPaymentMethods=$allowedPaymentMethods, " +
                "transactionInfo=$transactionInfo" +
                ")"
    }
}
