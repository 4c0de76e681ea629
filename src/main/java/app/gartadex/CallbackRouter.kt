/*
 * Dispatches a numbered callback against a target object that the caller supplies. The target is
 * cast to the type each kind expects, so a wrong pairing of kind and target fails with a
 * ClassCastException when invoked. Kinds 1, 2, 6 and 10 return a value, and the rest return Unit.
 * The file-level suppression permits references to members that are otherwise invisible to this
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gartadex

import android.app.Activity
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.withContext
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.feature.esim.ESimComponentImpl
import my.beeline.hub.feature.partners.impl.otp.PartnersOtpActivity
import androidx.fragment.app.Fragment
import my.beeline.selfservice.ui.buynumber.valvono.BaseValvoNoFragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactFragment
import my.beeline.selfservice.ui.deliveryform.DeliveryFormViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPRetryLoaderFragment

class CallbackRouter(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        val receiver = target

        // The when is used as a statement, so a branch's own value is dropped unless it returns
        // explicitly.
        when (kind) {
            0 -> {
                // Kind 0 starts temporary-number activation in the view model's scope, as the
                // component's non-eSIM confirm path does.
                val viewModel = (receiver as OrderComponentImpl).viewModel
                viewModel.scope.launch {
                    viewModel.activateTempNumber()
                }

            }

            1 -> return (receiver as androidx.fragment.app.DialogFragment).dismiss()

            2 -> {
                val serializer = receiver as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with a string "type" element and a
                // contextual "value" element whose name embeds the base class's simple name, for
                // example "kotlinx.serialization.Polymorphic<Offer>" for a base class named Offer.
                val serialDesc = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) {
                    element<String>("type")
                    element(
                        "value",
                        buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                            SerialKind.CONTEXTUAL
                        )
                    )
                }

                // Attaching the base class lets the descriptor be matched with its serializer
                // module context.
                return serialDesc.withContext(serializer.baseClass)
            }

            // Pushes the QR recovery child onto the eSIM component's navigation stack.
            3 -> (receiver as ESimComponentImpl).navigation.push(
                ESimComponentImpl.Child.QrRecovery
            )

            // 4: the unsupported-CPU error's callback; 6: the view model's parameters lambda.
            4 -> (receiver as BaseValvoNoFragment).goBack()
            5 -> (receiver as UserDataRegisterFragment).navigateBack()
            6 -> return parametersOf((receiver as CSAuserContactFragment).arguments)
            // Does nothing when checkContactNumber is null.
            7 -> (receiver as DeliveryFormViewModel).checkContactNumber?.invoke()
            8 -> (receiver as MNPRetryLoaderFragment).onRetry()
            9 -> {
                val activity = receiver as PartnersOtpActivity
                activity.setResult(Activity.RESULT_CANCELED)
                // The result is set before finish so the calling screen receives the cancellation.
                activity.finish()
            }
            // Returns false when the fragment has no arguments; Bundle.getBoolean also gives false
            // when the key is absent.
            10 -> return (receiver as Fragment).arguments?.getBoolean("FINISH_ICON_VISIBILITY") ?: false
            else -> {
                // Any other kind treats the target as a one-String function and calls it.
                @Suppress("UNCHECKED_CAST")
                (receiver as (String) -> Any?)("")
            }
        }

        return Unit
    }
}
