package auth

import weldetec.auth.ChangePasswordConfirm
import weldetec.auth.ChangePasswordSendOtp
import weldetec.auth.ChangePasswordVerifyOtp

/**
 * The three steps of the home-internet password change, held together for
 * `weldetec.changepassword.ChangePasswordViewModel` (its `navigator`): request an OTP for the
 * account, verify the OTP, then set the new password. Built by `app/di/weldetec/WeldeTecModule`.
 */
class InternetInteractor(
    val sendOtp: ChangePasswordSendOtp,
    val verifyOtp: ChangePasswordVerifyOtp,
    val changePassword: ChangePasswordConfirm,
)
