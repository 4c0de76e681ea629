/*
 * Turns two bound method references into one function that takes a string. With type 0 the string
 * goes to TariffDetailComponent.onSuperpowerClick. With any other type, a WebFragment builds a
 * payment bottom sheet from the string and shows it. The constructor used sets type, and invoke
 * reads it on every call.
 */
package app.di

import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.ui.web.WebFragment

/**
 * Method reference taking one string argument. [type] selects the receiver's
 * method that is called.
 */
class ClickHandlerAdapter : FunctionReferenceImpl, (Any?) -> Any? {
    @JvmField
    val type: Int

    /**
     * Every call through this constructor gets type 1, so invoke will treat the receiver as a
     * WebFragment.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        type = 1
    }

    constructor(controller: Any?) : super(
        1,
        controller,
        TariffDetailComponent::class.java,
        "onSuperpowerClick",
        "onSuperpowerClick(Ljava/lang/String;)V",
        0
    ) {
        type = 0
    }

    override fun invoke(p0: Any?): Any? {
        // The argument must be a String; null or any other type throws here.
        val text = p0 as String
        when (type) {
            0 -> (receiver as TariffDetailComponent).onSuperpowerClick(text)
            else -> {
                val fragment = receiver as WebFragment
                fragment.partnerPaymentSheetFactory.value.create(text)
                    .show(fragment.childFragmentManager, "PartnerPaymentBottomSheet")
            }
        }
        return Unit
    }
}
