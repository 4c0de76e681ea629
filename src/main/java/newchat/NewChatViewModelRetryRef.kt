/*
 * Function object forwarding each invocation to the view model's onRetry.
 */
package newchat

class NewChatViewModelRetryRef(private val `receiver`: NewChatViewModel) : () -> Unit {
    public override operator fun invoke(): Unit = receiver.onRetry()
}
