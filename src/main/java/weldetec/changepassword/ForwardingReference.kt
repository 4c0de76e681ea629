/*
 * Acts as a function reference that forwards one argument to a method on its receiver, chosen by
 * kind: 0 enters an OTP code on a ChangePasswordPresenter, 1 removes an offer item, and any other
 * kind updates a chat search. The reference metadata does not affect dispatch, which depends only
 * on kind, and every call returns Unit.
 */
package weldetec.changepassword

import newchat.NewChatViewModel
import app.dashboard.SpecialOffer2
import app.offers.YetAnotherViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ForwardingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Shortcut that always builds the onSearchChanged reference with kind 2.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        NewChatViewModel::class.java,
        "onSearchChanged",
        "onSearchChanged(Ljava/lang/String;)V",
        0,
        2
    )

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (receiver as ChangePasswordPresenter).enterOtpCode(value as String)
            1 -> (receiver as YetAnotherViewModel).removeItem(value as SpecialOffer2)
            else -> (receiver as NewChatViewModel).onSearchChanged(value as String)
        }
        return Unit
    }
}
