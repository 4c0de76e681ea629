/*
 * Wraps a string callback so each value reaches the delegate only while the fixed enabled flag is
 * true.
 */
package app.partners.otp

/**
 * Calls [delegate] only if [enabled]
 */
class ConditionalForwarder(
    private val delegate: (String) -> Unit,
    private val enabled: Boolean
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (enabled) {
            delegate.invoke(value)
        }
    }
}
