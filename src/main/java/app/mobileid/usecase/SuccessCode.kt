/*
 * Holds a code string, printed as Success(code=...) by toString.
 */
package app.mobileid.usecase

data class SuccessCode(val code: String) {
    override fun toString() = "Success(code=$code)"
}
