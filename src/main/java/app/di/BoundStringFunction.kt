/*
 * Packages five single-argument calls as one function reference class selected by an integer
 * index. The first constructor derives arity-1 reflective metadata from the index, and the second
 * stores supplied metadata unchanged. invoke casts the argument to the type its branch needs
 * (String, Dictionary or Number), acts on the cast receiver and returns Unit. A wrong receiver or
 * argument type throws ClassCastException.
 */
package app.di

import app.buynumber.delivery.DeliveryComponent
import esim2.ActivateComponentImpl
import mobileid.login.LoginView
import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import my.beeline.hub.identification.selfservice.register.IdentificationRegister
import my.beeline.selfservice.entity.Dictionary

/**
 * Bound one-argument function that calls the receiver's method selected by caseIndex.
 */
class BoundStringFunction : FunctionReferenceImpl, (Any?) -> Any? {
    val caseIndex: Int

    /**
     * The reference metadata names ActivateComponentImpl.onActivateError only for index 4; all
     * other indexes report TariffDetailComponent.onDeeplink.
     */
    constructor(caseIndex: Int, receiver: Any?) : super(
        1,
        receiver,
        when (caseIndex) {
            4 -> ActivateComponentImpl::class.java
            else -> TariffDetailComponent::class.java
        },
        when (caseIndex) {
            4 -> "onActivateError"
            else -> "onDeeplink"
        },
        when (caseIndex) {
            4 -> "onActivateError(Ljava/lang/String;)V"
            else -> "onDeeplink(Ljava/lang/String;)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val s = p0 as String
                (receiver as TariffDetailComponent).onDeeplink(s)
                return Unit
            }
            1 -> {
                val s = p0 as String
                (receiver as IdentificationRegister).onLinkClick(s)
                return Unit
            }
            2 -> {
                val dictionary = p0 as Dictionary
                (receiver as DeliveryComponent).setCity(dictionary)
                return Unit
            }
            3 -> {
                // Any Number is accepted and narrowed by toInt, so a Double of 2.9 arrives as 2.
                val intValue = (p0 as Number).toInt()
                (receiver as LoginView).onActionClick(intValue)
                return Unit
            }
            else -> {
                // Index 4 and any index outside 0..3 land here. Instead of calling a receiver
                // method, this branch stores the string as the error in the view model's screen
                // state. update reapplies the copy if another writer changes the state meanwhile,
                // so that change is not overwritten.
                val s = p0 as String
                val impl = receiver as ActivateComponentImpl
                val viewModel = impl.viewModel
                viewModel.screenState.update { it.copy(error = s) }
                return Unit
            }
        }
    }
}
