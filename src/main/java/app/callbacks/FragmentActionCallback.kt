/*
 * Dispatches a one-argument callback to one of many unrelated handlers, picked by the case index
 * fixed at construction and run against the receiver stored with it. Each branch casts the
 * incoming value and the receiver to the types it expects. It then either acts on a fragment, view
 * model, navigator or emitter and returns Unit, or returns a value such as an Rx error stream, a
 * rebuilt state or a string. Branches share no state, and an instance always runs the same branch,
 * so the index and receiver must be paired correctly when it is created.
 */
package app.callbacks

import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import io.reactivex.Observable
import io.reactivex.Single
import android.os.Bundle
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.balancetransfer.BalanceTransferFragment
import app.phone.TransferResult
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.hideKeyboard
import addaccount.AddAccountFragment
import app.documents.DocumentsViewModel
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.ProductsState
import logging.AppLogger
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import app.callbacks6.ActionObserverFragment
import payment.transfer.PhonePaymentViewModel
import io.reactivex.SingleEmitter
import androidx.fragment.app.Fragment
import navigation.destinations.NavigationAction
import app.clicks.ServicePayFragment
import app.disposables.DataState
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.descriptors.SerialDescriptor
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.feature.root.impl.DefaultRootComponent
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import my.beeline.hub.ui.main.MainScreenFactory
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.verification.VerificationEvent
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStatusLoaderFragment
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.mnp.message.MNPMessage
import my.beeline.selfservice.ui.mnp.mnploader.MNPRetryLoaderFragment
import my.beeline.selfservice.ui.verification.DeviceDateVerificationFragment

/**
 * Shared callback that runs one of several handlers, selected by [caseIndex], against [receiver].
 */
class FragmentActionCallback(val caseIndex: Int, val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A wrong pairing of index and receiver, or an argument of the wrong type, fails with
        // ClassCastException at the cast. Any index above 25 falls through to the balance-transfer
        // button branch at the end.
        when (caseIndex) {
            0 -> {
                // Null content ends the branch with no effect; only a non-null message opens the
                // status screen.
                val message = (p1 as Event<*>).getContentIfNotHandled() as String?
                if (message != null) {
                    // The model is marked as a failed status and carries the message text.
                    val model = QrPayModel().apply {
                        status = false
                        this.message = message
                    }
                    val fragment = receiver as Fragment
                    // The request code is passed unchanged, so the result comes back to the
                    // receiving fragment's onActivityResult.
                    fragment.startActivityForResult(QrStatusActivity.IntentFactory.createIntent(fragment.requireContext(), model), 1102)
                }
                return Unit
            }
            1 -> {
                val items = p1 as List<Nothing>?
                if (items != null) {
                    val fragment = receiver as ActionObserverFragment
                    fragment.adapter.setItems(items)
                    // Selection runs after setItems so the callback id from the fragment's
                    // arguments is matched against the new list.
                    fragment.selectItem(fragment.args.callbackId)
                }
                return Unit
            }
            2 -> {
                (p1 as Throwable)
                val viewModel = receiver as PhonePaymentViewModel
                viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                viewModel.isLoading.set(false)
                // The error is posted, loading is cleared, and then the view model's failure hook
                // runs, in that order.
                viewModel.onRequestFailed()
                return Unit
            }
            3 -> {
                // The navigator exits only on false; true leaves the component as it is.
                if (!(p1 as Boolean)) {
                    (receiver as DefaultSebRootComponent).navigator.exit()
                }
                return Unit
            }
            4 -> {
                (receiver as ServicePayFragment).onPaymentEvent(p1 as Event<*>)
                return Unit
            }
            5 -> {
                val deeplink = p1 as String
                (receiver as ObteTecViewModel).deeplinkToMethod(deeplink)
                return Unit
            }
            6 -> {
                val successState = p1 as ProductsState.SuccessState
                // Returns a copy of the success state with every item's selection reset;
                // resetSelectedItem is resolved inside the FMC view model's scope.
                return with(receiver as FmcConstructorViewModel) { successState.copy(items = successState.items.map { it.resetSelectedItem() }) }
            }
            // The repository maps the throwable, and its exception is re-emitted as a failed
            // Single.
            7 -> return Single.error<Any>(
                    (receiver as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(p1 as Throwable).exception
            )
            // Same mapping as the Single branch above, but emitted as a failed Observable.
            8 -> return Observable.error<Any>(
                    (receiver as MnpRepositoryImpl).getError<Nothing>(p1 as Throwable).exception
            )
            9 -> {
                val index = p1 as Int
                // For an element named "id" whose descriptor's serialName is "kotlin.Int", the
                // result is "id: kotlin.Int".
                return (receiver as SerialDescriptor).getElementName(index).plus(": ").plus((receiver as SerialDescriptor).getElementDescriptor(index).serialName)
            }
            10 -> {
                val output = p1 as NavigationAction
                val defaultRootComponent = receiver as DefaultRootComponent
                when (output) {
                    // The main-screen action replaces the whole stack with a main screen built
                    // with true.
                    NavigationAction.MainScreen -> defaultRootComponent.navigator.newRootScreen(MainScreenFactory(true))
                    is NavigationAction.Deeplink -> {
                        defaultRootComponent.navigator.newRootScreen(MainScreenFactory(false))
                        // The deeplink screen is pushed after the new root, so it sits on top of a
                        // fresh main screen built with false.
                        defaultRootComponent.navigator.push(RootDeeplinkScreen(output.url, null))
                    }
                    is NavigationAction.NavigateBack, is NavigationAction.NoAction -> Unit
                }
                return Unit
            }
            // The same error mapping as the change-SIM branch, for the numbers repository.
            11 -> return Single.error<Any>((receiver as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
            // Only the loading state is posted here; the argument is not read.
            12 -> return (receiver as EsimViewModel).setSendIsEsimSupportedResult(Result.loading())
            // A static helper on the view model posts the error for this instance.
            13 -> return PaymentSmartSimViewModel.postStatusError(receiver as PaymentSmartSimViewModel, (p1 as Throwable))
            14 -> return (receiver as PaymentWebPageFragment).showNotificationError((p1 as Throwable))
            15 -> {
                // The status poll's timer: the follow-up check passes false, so a repeat poll
                // leaves the last result on screen instead of flashing a loader.
                p1 as Long
                val viewModel = receiver as ProcessStatusViewModel
                // The flag is cleared before the check runs, so checkProcessStatus already sees it
                // as false.
                viewModel.isFirstCheck = false
                viewModel.checkProcessStatus(false)
                return Unit
            }
            16 -> return (receiver as UserDataRegisterFragment).onRegisterDataReceived((p1 as IdData))
            17 -> {
                @Suppress("UNCHECKED_CAST")
                return (receiver as CSEsimViewModel).setEsimCertificateResult(Result.success(p1 as Pair<String?, Bitmap?>))
            }
            // The loader fragment decides what to show from the screens result.
            18 -> return (receiver as CSAStatusLoaderFragment).handleLoaderResult((p1 as Result<ScreensDto>))
            // Progress is switched off before the identification error event, so the error is
            // shown without a spinner.
            19 -> return (receiver as ChangeSimViewModel).run { event(ChangeSimEvent.Progress(false)); event(ChangeSimEvent.ErrorCheckingIdentification) }
            20 -> {
                val fragment = receiver as MNPMessage
                val result = p1 as Result<*>?
                if (result?.status == Status.MESSAGE_SCREEN) {
                    // Popping first makes the message screen replace the current destination
                    // rather than stack on top of it.
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().navigate(
                        R.id.show_message, bundleOf("screenContent" to result.messageScreen)
                    )
                }
                return Unit
            }
            // The retry loader handles the result however its status dictates.
            21 -> return (receiver as MNPRetryLoaderFragment).handleLoaderResult((p1 as Result<*>))
            22 -> return (receiver as DeviceDateVerificationFragment).onVerificationEvent(p1 as VerificationEvent)
            23 -> {
                // A null success value counts as false.
                val isSuccess = (p1 as BooleanSuccess).success == true
                @Suppress("UNCHECKED_CAST")
                (receiver as SingleEmitter<Boolean>).onSuccess(isSuccess)
                return Unit
            }
            24 -> {
                val bundle = p1 as Bundle?
                val data = bundle?.getString("data")
                val fileName = bundle?.getString("fileName")
                if (data != null && fileName != null) {
                    val viewModel = receiver as DocumentsViewModel
                    // Retries until the state update wins the compare-and-set.
                    while (true) {
                        val value = viewModel.state.value
                        // Documents are stored under the app's private files directory, in
                        // cert/docs.
                        val dirPath = viewModel.docsStorage.context.filesDir.toString() + "/cert/docs"
                        val dir = File(dirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val target = File(dirPath + "/" + fileName)
                        // The target is written only if its canonical path lies inside the docs
                        // directory; a name like "../x" resolves outside it, so no file is written
                        // and docFile becomes null.
                        val isInDir = target.canonicalPath.startsWith(dir.canonicalPath + File.separator)
                        if (isInDir && target.exists()) {
                            // An existing file with the same name is removed before the new bytes
                            // are written.
                            target.delete()
                        }
                        val docFile: File? = if (!isInDir) null else try {
                            // Flag 0 is Base64.DEFAULT; bad input throws and is caught below.
                            val bytes = Base64.decode(data, 0)
                            FileOutputStream(target).use { it.write(bytes) }
                            target
                        } catch (e: Exception) {
                            // Any failure while decoding or writing is logged, and docFile ends up
                            // null.
                            AppLogger.log("FileNotFounded", e.toString())
                            null
                        }
                        // Each pass repeats the directory check and the write, then tries to swap
                        // in a state copy that holds the new file.
                        val copy = value.copy(docFile = docFile)
                        if (viewModel.state.compareAndSet(value, copy)) break
                    }
                }
                return Unit
            }
            25 -> {
                // Null content leaves the form unchanged.
                val contact = (p1 as Event<*>).getContentIfNotHandled() as ContactModel?
                if (contact != null) {
                    val binding = (receiver as AddAccountFragment).mBinding
                    val etPaymentDestination = binding.etPhone
                    // The contact list is hidden and the form blocks shown, so the chosen
                    // contact's data lands in the visible fields.
                    etPaymentDestination.hideKeyboard()
                    binding.mainBlock.visibility = View.VISIBLE
                    binding.footerBlock.visibility = View.VISIBLE
                    binding.rvContacts.visibility = View.GONE
                    binding.etName.setText(contact.name)
                    // The contact's phone is normalized with the Kazakhstan country code before it
                    // is shown.
                    val normalizedPhone = PaymentFormatter.normalizePhone(contact.phone, CountryCode.KZT)
                    // Clearing first means any listener on the field sees the text go through
                    // empty before the normalized number is set.
                    etPaymentDestination.setText("")
                    etPaymentDestination.setText(normalizedPhone)
                }
                return Unit
            }
            else -> {
                val amount = p1 as String
                val fragment = receiver as BalanceTransferFragment
                val binding = fragment.binding
                // The format string from the translator must contain a placeholder for the amount
                // string.
                val format = String.format(fragment.translator.translate("balance_transfer_action_format"), amount)
                binding.btMakePayment.text = format
                return Unit
            }
        }
    }
}
