/*
 * Holds the localized texts for the change-password flow: field labels, app bar titles, password
 * rule labels, the mismatch error and the success and confirm button texts.
 */
package weldetec.changepassword

data class WeldeTecChangePasswordLocalization(
    val newPasswordLabel: String,
    val newPasswordRepeatLabel: String,
    val sendOtpTopAppBarTitle: String,
    val enterNewPasswordTopAppBarTitle: String,
    val headerTitle: String,
    val resendOtpText: String,
    val latinValidationLabel: String,
    val oneUpperCaseValidationLabel: String,
    val oneLowerCaseValidationLabel: String,
    val oneDigitValidationLabel: String,
    val lengthValidationLabel: String,
    val passwordConfirmError: String,
    val successTitle: String,
    val successButton: String,
    val confirmChangeButton: String
)
