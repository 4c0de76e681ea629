/*
 * Lists three ways of verifying: by phone, PIN code or SMS code.
 */
package app.auth5

enum class VerificationMethod {
    PHONE,
    PIN_CODE,
    SMS_CODE
}
