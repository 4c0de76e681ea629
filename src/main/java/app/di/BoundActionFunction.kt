/*
 * Packages five parameterless calls on different receiver types as one Kotlin function reference
 * class, where an integer index picks the call. The first constructor derives the reflective
 * owner, name and JVM signature from the index with arity 0; the second takes that metadata as
 * given. invoke casts the held receiver to the type its index expects, makes one call and returns
 * Unit, so a receiver of the wrong type throws ClassCastException.
 */
package app.di

import esim2.ActivateComponentImpl
import mobileid.login.LoginView
import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent

/**
 * Bound no-argument action that calls the receiver's method selected by caseIndex.
 */
class BoundActionFunction : FunctionReferenceImpl, () -> Any? {
    /**
     * Fixed at construction and read only by invoke, so it alone decides which call runs, whatever
     * metadata was supplied.
     */
    val caseIndex: Int

    /**
     * The reference metadata names ActivateComponentImpl only for index 4; every other index
     * reports TariffDetailComponent.onSebClick, whatever it calls.
     */
    constructor(caseIndex: Int, receiver: Any?) : super(
        0,
        receiver,
        when (caseIndex) {
            4 -> ActivateComponentImpl::class.java
            else -> TariffDetailComponent::class.java
        },
        when (caseIndex) {
            4 -> "onActivateAnotherDeviceClicked"
            else -> "onSebClick"
        },
        when (caseIndex) {
            4 -> "onActivateAnotherDeviceClicked()V"
            else -> "onSebClick()V"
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

    /**
     * Index 4 and any index outside 0..3, negatives included, take the last branch, which invokes
     * the receiver's onActivateAnotherDevice function property rather than a method.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as TariffDetailComponent).onSebClick()
                return Unit
            }
            1 -> {
                (receiver as UserRegisterComponent).subscribe()
                return Unit
            }
            2 -> {
                (receiver as B2BConnectedRoamingServiceDetailsComponent).onDisableClick()
                return Unit
            }
            3 -> {
                (receiver as LoginView).onHomeInternetClick()
                return Unit
            }
            else -> {
                (receiver as ActivateComponentImpl).onActivateAnotherDevice.invoke()
                return Unit
            }
        }
    }
}
