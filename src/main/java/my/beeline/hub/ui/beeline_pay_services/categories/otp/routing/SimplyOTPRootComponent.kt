/*
 * Declares the contract for the OTP root: a stack of children observed as a Decompose value,
 * parcelable configs that can be saved and restored, and child wrappers holding the final-screen
 * and OTP components.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.routing

import android.os.Parcelable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.parcelize.Parcelize
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpComponent

interface SimplyOTPRootComponent
{
    val childStack: Value<ChildStack<*, Child>>

    sealed interface Config : Parcelable
    {
        @Parcelize data object Final : Config
        @Parcelize data object Otp : Config
    }

    sealed class Child
    {
        data class FinalChild(val component: SimplyFinalOtpComponent) : Child()
        data class OtpChild(val component: SimplyOtpComponent) : Child()
    }
}
