package my.beeline.hub.libraries.otp

/** Told the whole code once every cell of an [OtpView] is filled. */
interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String?)
}
