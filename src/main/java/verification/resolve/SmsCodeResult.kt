package verification.resolve

/**
 * The SMS verification code: the first run of six digits in the message.
 */
class SmsCodeResult : CodePattern {
    override val regex = Regex("\\d{6}")
}
