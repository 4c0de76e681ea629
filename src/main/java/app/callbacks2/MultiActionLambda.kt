/*
 * Dispatches one untyped argument to one of many unrelated screen and view-model actions, chosen
 * by caseIndex; each branch casts the argument and the single captured target to the types it
 * expects. Branches forward the argument to a fragment, view model, repository or use case, wrap
 * message screens or errors into results, or update Compose state such as focus, layer alpha or a
 * StateFlow. A branch returns either Unit or the value of the call it delegates to, such as a
 * LiveData, a failing Single or a copied constructor state. A type mismatch in either cast throws
 * ClassCastException.
 */
package app.callbacks2

import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import accountdialog.AccountsDialogLauncher
import android.graphics.Bitmap
import android.widget.TextView
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.connector.observers.AuthState
import forte.card.ForteCardViewModel
import app.formatting.TextFormatter
import lormeno.ui.LormeNoHost
import app.newsfeed.NewsFeedItem
import app.otp2.OtpViewModel
import app.payment.JalvoLorViewModel
import my.beeline.hub.ui.qr.status.QrStatusFragment
import my.beeline.hub.utils.Event
import app.phone.PhoneConstants.InfoBlockType
import app.reorderable.ActionRowState
import app.selfservice.flow.IdentificationUseCase
import my.beeline.hub.ui.showcase.ShowcaseFragment
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.valuepicker.ui.ActionItem
import app.valuepicker.ui.PaymentRepeatFragment
import logging.AppLogger
import feature.mobileid.impl.MobileIdAuthenticatorImpl
import my.beeline.hub.data.models.velviVia.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorItem
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState
import app.fmc.constructor.FmcConstructorViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.Step
import app.fmc.constructor.MobileConnectionItem
import app.fmc.constructor.OrderStep
import app.fmc.constructor.PricePlanConstructorCallbacks
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.pickup.CSAEnterSimNumberFragment
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import app.disposables.DataState
import io.reactivex.Single
import sim2card.confirm.WebViewModel

/**
 * (Any?) -> Any? lambda.
 * [caseIndex] selects which action runs against [capturedTarget].
 */
class MultiActionLambda(
    private val caseIndex: Int,
    private val capturedTarget: Any?,
) : ((Any?) -> Any?) {
    /**
     * Any caseIndex other than 0 to 28, including negatives, falls to the auth-state branch at the
     * end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val event = p1 as FocusState
            // The callback runs on each focus event that reports focus, so a repeated focused
            // event calls it again; losing focus does nothing.
            if (event.isFocused) {
                (capturedTarget as () -> Unit).invoke()
            }

            Unit
        }
        1 -> {
            // The receipt screen's write-permission event: without the grant the permission dialog
            // is shown, otherwise the receipt PDF of the payment's transaction is requested.
            p1 as Event<*>
            val frag = this.capturedTarget as QrStatusFragment
            frag.askForPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            Unit
        }
        2 -> {
            // A null event content skips the whole rebuild, and the branch just returns Unit.
            val content = (p1 as Event<*>).getContentIfNotHandled() as ServiceById?
            if (content != null) {
                val frag = this.capturedTarget as PaymentRepeatFragment
                val uiFields = content.uiFields
                if (uiFields != null) {
                    val iterator = uiFields.iterator()
                    while (iterator.hasNext()) {
                        val fields = iterator.next()
                        // Each UI field is logged by name before any field is changed.
                        AppLogger.log("ServiceLog: UI_FIELD:" + fields.name + " " + fields)
                    }
                }
                val uiFields2 = content.uiFields
                frag.uiFields = uiFields2 as java.util.ArrayList<UiFields>
                val viewModel = frag.viewModel
                val fenvarioServiceName = content.fenvarioServiceName ?: ""
                viewModel.serviceName = fenvarioServiceName
                frag.title = content.template
                val arrayList = frag.items
                // Clearing first keeps a repeated event from appending the same fields twice.
                arrayList.clear()
                // The default action label comes from a string resource; a button field below can
                // replace it.
                var string = frag.getString(2132017373)
                val iterator3 = frag.uiFields.iterator()
                while (iterator3.hasNext()) {
                    val uiFields3 = iterator3.next()
                    uiFields3.localEnabled = true
                    // A field is listed only when hidden is exactly false and it is not the
                    // amount. A field whose hidden is null is neither listed nor hides anything,
                    // and a visible amount field stays out of the list without touching
                    // amountVisible.
                    if (uiFields3.hidden == false && uiFields3.nameId != "amount") {
                        arrayList.add(uiFields3)
                    } else if (uiFields3.hidden == true && uiFields3.nameId == "amount") {
                        frag.viewModel.amountVisible.set(false)
                    }
                    // Every button field with a non-blank title overwrites the label, so the last
                    // such field in iteration order wins.
                    if (uiFields3.button != null) {
                        val isButton = uiFields3.button!!
                        if (isButton) {
                            val buttonTitle = uiFields3.buttonTitle
                            if (buttonTitle != null && !buttonTitle.isBlank()) {
                                string = uiFields3.buttonTitle!!
                            }
                        }
                    }
                }
                val repeatModel = frag.repeatModel
                if (repeatModel != null) {
                    // Saved values prefill only fields already in the list, matched by nameId, and
                    // only when the stored value is a String.
                    val linkedHashMap = repeatModel.fields
                    if (linkedHashMap != null) {
                        val iterator5 = arrayList.iterator()
                        while (iterator5.hasNext()) {
                            val next = iterator5.next()
                            if (next is UiFields) {
                                val uiFields4 = next
                                if (linkedHashMap.containsKey(uiFields4.nameId)) {
                                    val valueObj = linkedHashMap[uiFields4.nameId]
                                    if (valueObj is String) {
                                        uiFields4.value = valueObj
                                        // For select_one fields, the title comes from the first
                                        // option whose key equals the stored value: stored "2"
                                        // with options {"1"->"A", "2"->"B"} sets localTitle to
                                        // "B", and no match leaves localTitle unchanged.
                                        if (uiFields4.type == "select_one") {
                                            val values = uiFields4.values
                                            if (values != null && !values.isEmpty()) {
                                                val iterator7 = uiFields4.values!!.iterator()
                                                while (iterator7.hasNext()) {
                                                    val next3 = iterator7.next()
                                                    if (next3.key == valueObj) {
                                                        uiFields4.localTitle = next3.value
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val title = frag.title
                // The action button is added after all fields, so it is the last list entry, and
                // it is added only for debt or balance blocks.
                if (title == InfoBlockType.DEBT_INFO.id || title == InfoBlockType.BALANCE_INFO.id) {
                    arrayList.add(ActionItem(string, 3))
                }
                // Debt blocks never get the saved amount; for other blocks an amount of 1500 is
                // set as the text "1500.0" through Double.toString.
                if (frag.title != InfoBlockType.DEBT_INFO.id) {
                    val repeatModel2 = frag.repeatModel
                    if (repeatModel2 != null) {
                        val doubleAmount = repeatModel2.amount
                        if (doubleAmount != null) {
                            val d = doubleAmount.toDouble()
                            frag.viewModel.amount.set(d.toString())
                        }
                    }
                }
                val fragmentPaymentRepeatBinding = frag.binding
                // The adapter is refreshed only after the list is complete, and then the container
                // is shown with setVisibility(0), which is View.VISIBLE.
                val recyclerViewAdapter = fragmentPaymentRepeatBinding.fieldsList.getAdapter()
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.notifyDataSetChanged()
                }
                val fragmentPaymentRepeatBinding2 = frag.binding
                fragmentPaymentRepeatBinding2.container.setVisibility(0)
            }

            Unit
        }
        3 -> {
            val view = p1 as TextView
            val value = (this.capturedTarget as AccordeonsSectionDto.AccordeonDto).content ?: ""
            // 63 is passed to TextFormatter.format as it stands. A null accordeon content
            // renders as empty text.
            val formattedHtml = TextFormatter.format(63, value)
            view.text = formattedHtml

            Unit
        }
        4 -> {
            val data = p1 as HeaderComponent.AccountsState
            val frag = this.capturedTarget as ShowcaseFragment
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the accounts state arrives.
            AccountsDialogLauncher.showAccountsDialog(frag.requireActivity(), data)

            Unit
        }
        5 -> {
            // The event content must be a Number; it is read as a Double, and the repository's
            // transferToCard result becomes the return value.
            val amountValue = (p1 as Event<*>).peekContent() as Number
            val transferVm = this.capturedTarget as WebViewModel
            val repository = transferVm.dorteDorRepository
            val amount = amountValue.toDouble()
            repository.transferToCard(amount)
        }
        6 -> {
            // A null confirmation id returns null without a request; otherwise the LiveData from
            // confirmPayment is returned.
            val confirmId = (p1 as Event<*>).getContentIfNotHandled() as String?
            var result: LiveData<*>? = null
            if (confirmId != null) {
                val otpVm = this.capturedTarget as OtpViewModel
                val operationId = otpVm.operationId
                // The operation id stored in the view model is paired with the confirmation id
                // carried by the event.
                val body = ServiceConfirmRequestBody(operationId, confirmId)
                result = otpVm.repository.confirmPayment(body)
            }

            result
        }
        7 -> {
            val exc = p1 as Throwable
            // A throwable without a message yields "exception: null".
            val stackTrace = "exception: " + exc.message
            val mobileIdAuth = this.capturedTarget as MobileIdAuthenticatorImpl
            mobileIdAuth.trackAuthEvent("transferTokenGranted", "failed", stackTrace)
            // The Mobile ID preference is switched off after the failure has been tracked.
            mobileIdAuth.preferences.isMobileId = false

            Unit
        }
        8 -> {
            val successState = p1 as FmcConstructorState.Success
            val frag = this.capturedTarget as FmcConstructorViewModel
            // The edit item is looked up in the view model's current state, not in the incoming
            // one, and that current state must already be a Success or this cast throws.
            val productsState = frag.currentState() as FmcConstructorState.Success
            val iterator = productsState.items.iterator()
            // First item currently being edited
            var found: FmcConstructorItem? = null
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.step == Step.EDIT) {
                    found = item
                    break
                }
            }
            val editEntry = found

            val products = successState.items

            // Only when the item being edited is a mobile connection with no numbers yet does
            // every mobile connection item get the add-number suggestion dialog. Otherwise,
            // including when no item is in EDIT, the incoming items go through prepareItems.
            val shouldReplace = editEntry is MobileConnectionItem && editEntry.numbers.isEmpty()
            val result: List<FmcConstructorItem>
            if (shouldReplace) {
                val newList = java.util.ArrayList<FmcConstructorItem>(products.size)
                val iterator2 = products.iterator()
                while (iterator2.hasNext()) {
                    val item2 = iterator2.next()
                    // The texts are translated once per mobile item; other items pass through
                    // unchanged, and the original order is kept.
                    val replacement = if (item2 is MobileConnectionItem) {
                        val stageText = OrderStep.MSISDN_ADDING_BENEFIT_INFO
                        val resources = frag.translator
                        val text = resources.translate("fmc_constructor_add_msisdn_suggest_description")
                        val cancelLabel = resources.translate("no")
                        val confirmLabel = resources.translate("yes")
                        item2.copy(
                            dialog = PricePlanConstructorCallbacks.JDialogState(
                                null, text, stageText, confirmLabel, cancelLabel
                            )
                        )
                    } else {
                        item2
                    }
                    newList.add(replacement)
                }
                result = newList
            } else {
                result = frag.prepareItems(products)
            }

            // The incoming state is copied with the new items and returned, so the caller receives
            // the updated state as the result.
            successState.copy(items = result)
        }
        9 -> {
            // A null text is treated as empty.
            val text = p1 as String? ?: ""
            val host = this.capturedTarget as LormeNoHost
            val flow = host.viewModel.stateFlow
            // compareAndSet retries until no other update ran between the read and the write, so
            // concurrent changes to other fields are kept; every edit also clears the error flag.
            do {
                val oldValue = flow.value
            } while (!flow.compareAndSet(
                    oldValue,
                    oldValue.copy(isError = false, imei = text)
                ))

            Unit
        }
        10 -> {
            val view = p1 as TextView
            // Same formatting as the accordeon branch, but here the captured target itself must be
            // a String.
            val formattedHtml = TextFormatter.format(63, this.capturedTarget as String)
            view.text = formattedHtml

            Unit
        }
        11 -> {
            val id = p1 as String
            val viewModel = this.capturedTarget as JalvoLorViewModel
            // The repository result for the ticket id is returned as is.
            val result = viewModel.repository.getTransportTicket(id)

            result
        }
        12 -> {
            val item = p1 as NewsFeedItem
            val callback = this.capturedTarget as ((NewsFeedItem) -> Any?)?
            if (callback != null) {
                callback.invoke(item)
            }

            Unit
        }
        13 -> {
            val exc = p1 as Throwable
            // Returns a Single that fails with the exception produced by the repository's getError
            // mapping, not with the raw throwable.
            Single.error<Any>((this.capturedTarget as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(exc).exception)
        }
        14 -> {
            val exc = p1 as Throwable
            // Same error mapping as above, through the MNP repository.
            Single.error<Any>((this.capturedTarget as MnpRepositoryImpl).getError<Nothing>(exc).exception)
        }
        15 -> {
            val scope = p1 as GraphicsLayerScope
            // The alpha state's value must be a Number; it is written to the layer as a Float, so
            // 0.5 becomes 0.5f.
            val actionRowState = (this.capturedTarget as ActionRowState).alpha.value
            scope.alpha = (actionRowState as Number).toFloat()

            Unit
        }
        16 -> {
            val exc = p1 as Throwable
            // Same error mapping as above, through the numbers repository.
            Single.error<Any>((this.capturedTarget as NumbersRepositoryImpl).getError<Nothing>(exc).exception)
        }
        17 -> {
            // The message screen is wrapped as a result and posted with postValue, which hands it
            // to the main thread and can be overwritten by a later post before it is delivered.
            val screen = p1 as MessageScreen
            (this.capturedTarget as DeliveryInfoNumberPurchaseViewModel).createOrderResult.postValue(Result.messageScreen(screen))
        }
        18 -> {
            // The pair is cast unchecked to a String? and Bitmap? pair and reported as a success.
            val pair = p1 as Pair<*, *>
            (this.capturedTarget as EsimViewModel).setEsimCertificateResult(Result.success(pair as Pair<String?, Bitmap?>))
        }
        19 -> {
            val state = p1 as DataState
            NumberPurchaseOrderInfoViewModel.handleState(this.capturedTarget as NumberPurchaseOrderInfoViewModel, state)
        }
        20 -> {
            // The end-points observer of the fragment (its requestEndPointsMap result).
            val result = p1 as Result<Map<String, String>>
            (this.capturedTarget as UserDataRegisterFragment).handleEndPointsResult(result)
        }
        21 -> {
            // Same message-screen wrapping as above, posted to the document-data result.
            val screen = p1 as MessageScreen
            (this.capturedTarget as CSValvoNoViewModel).docDataResult().postValue(Result.messageScreen(screen))
        }
        22 -> {
            val result = p1 as Result<*>
            CSAEnterSimNumberFragment.handleResult(this.capturedTarget as CSAEnterSimNumberFragment, result)
        }
        23 -> {
            // The throwable is not inspected: progress is turned off first, and then the
            // availability-check error event is sent.
            val exc = p1 as Throwable
            (this.capturedTarget as ChangeSimViewModel).run { event(ChangeSimEvent.Progress(false)); event(ChangeSimEvent.ErrorCheckingChangeSimAvailable) }
        }
        24 -> {
            // Same message-screen wrapping, passed to setFaceResult instead of a direct post.
            val screen = p1 as MessageScreen
            (this.capturedTarget as MNPFacePhotoViewModel).setFaceResult(Result.messageScreen(screen))
        }
        25 -> {
            // Same message-screen wrapping, posted to the loader result.
            val screen = p1 as MessageScreen
            (this.capturedTarget as MNPLoaderViewModel).loaderResult().postValue(Result.messageScreen(screen))
        }
        26 -> {
            val state = p1 as DataState
            MNPOrderContentV2ViewModel.handleState(this.capturedTarget as MNPOrderContentV2ViewModel, state)
        }
        27 -> {
            val exc = p1 as Throwable
            MNPPaymentViewModel.handleError(this.capturedTarget as MNPPaymentViewModel, exc)
        }
        28 -> {
            // A null screen passes this cast, but screen!! below then throws NullPointerException
            // after the step and the progress event have already been set.
            val screen = p1 as MessageScreen?
            val useCase = this.capturedTarget as IdentificationUseCase
            // The step is set before both events, so receivers already see IDENTIFICATION, and
            // progress is turned off before the result is sent.
            useCase.currentStep = "IDENTIFICATION"
            useCase.events.send(IdentificationEvent.Progress(false))
            useCase.events.send(IdentificationEvent.Result(screen!!))

            Unit
        }
        else -> {
            val state = p1 as AuthState
            val card = this.capturedTarget as ForteCardViewModel
            // Done maps to updateAuthState(true, false), Idle maps to (false, false), and Failure
            // shows its error code and message; any other AuthState throws
            // NoWhenBranchMatchedException.
            if (state is AuthState.Done) {
                card.updateAuthState(true, false)
            } else if (state is AuthState.Idle) {
                card.updateAuthState(false, false)
            } else {
                if (state !is AuthState.Failure) {
                    throw NoWhenBranchMatchedException()
                }
                card.showAuthError(state.errorCode, state.message, true)
            }

            Unit
        }
    }
}
