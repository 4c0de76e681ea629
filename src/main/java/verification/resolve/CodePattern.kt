package verification.resolve

/**
 * The pattern [CodeResolver] uses to pull a verification code out of a message.
 */
interface CodePattern {
    val regex: Regex
}
