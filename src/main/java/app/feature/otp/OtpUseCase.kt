package app.feature.otp

/**
 * The number-transfer OTP step's use case that [OtpViewModel] is given and keeps as `otpUseCase`.
 * No built caller invokes a member of it yet (its `checkOtp`, whose decompiled continuation is
 * `OtpCheckContinuation`, has no body in the tree), so it holds nothing.
 */
class OtpUseCase
