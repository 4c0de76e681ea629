/*
 * Defines the contract for the OTP root, which exposes a Value of ChildStack keyed by Config.
 * There are two configs, Otp and Final, and each one corresponds to one Child that carries its
 * component.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp.routing

import android.os.Parcelable
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.parcelize.Parcelize
import app.otp.OtpComponentImpl

interface SimplyOTPRootComponent {

    sealed class Child {
        internal data class FinalChild(val component: SimplyFinalOtpComponent) : Child()
        data class OtpChild(val component: OtpComponentImpl) : Child()
    }

    val childStack: Value<ChildStack<Config, Child>>

    /**
     * The configs are Parcelable data objects, so two configs are equal exactly when they are the
     * same object.
     */
    sealed interface Config : Parcelable {

        @Parcelize
        data object Otp : Config

        @Parcelize
        data object Final : Config
    }
}
