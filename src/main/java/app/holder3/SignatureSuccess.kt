/*
 * Holds one signature string; toString renders it as Success(signature=…).
 */
package app.holder3

data class SignatureSuccess(
    val signature: String
) {
    override fun toString(): String = "Success(signature=$signature)"
}
