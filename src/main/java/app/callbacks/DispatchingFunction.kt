/*
 * Routes one callback argument to one of many handlers for screens, view models, navigation,
 * serialization and Rx streams, chosen by the integer kind fixed at construction. Each branch
 * casts both target and value to the types it expects, so pairing a kind with the wrong target or
 * argument fails with ClassCastException only when invoke runs. The object keeps no mutable state
 * of its own; all effects land on the target, such as posting LiveData, pushing navigation or
 * changing views. Kinds 6, 11, 12, 15, 16, 17, 20, 21, 22 and 25 return the result of their work,
 * the rest return Unit. Any kind outside 0 to 28 falls to the last branch, which reads the value
 * as an ActivityResult.
 */
package app.callbacks

import my.beeline.hub.ui.qr.confirm.QRConfirmFragment
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment
import addressselection.AddressSelectionController
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backpress.BackPressOwner
import com.arkivanov.decompose.router.stack.push
import telco.SingleActionDelegate
import synomex.DialogContent
import app.display.DisplayAdapter
import app.display.DisplayItem
import fixmovingapi.MovingAction
import dalnovia.ui.QuareTecMainComponent
import app.syritro.FixOrderState
import fmc.ConnectionState
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorItem
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.MobileConnectionItem
import fmc.NumberSlot
import fmc.SlotStatus
import history.PagedListFragment
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import my.beeline.hub.feature.partners.impl.otp.PartnersOtpActivity
import my.beeline.hub.network.NoDataException
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment
import my.beeline.hub.ui.settings.accountchange.addaccount.AddAccountActivity
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.verification.VerificationEvent
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormViewModel
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment
import my.beeline.selfservice.ui.mnp.message.MNPMessage
import my.beeline.selfservice.ui.verification.NumbersVerificationFragment
import app.core.di.navigateToOrderDetailsByCaseId
import app.syritro.order.OrderUIModel
import app.navigation.ScreenRouter
import app.clicks.ServicePayFragment
import app.dispatch.FileSharingViewModel
import app.ui.transactions.DateViewHolder
import app.ui.transactions.DetailsTransactionViewHolder
import app.TransactionListFragment
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.utils.Event

/**
 * A single-argument callback whose behaviour is selected by [kind]; [target] is the object
 * the selected callback works on.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DispatchingFunction(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    /**
     * Fixes the kind at 4, so the callback fills a RecyclerView from dialogContent's items; the
     * context argument is not stored.
     */
    constructor(context: Context, dialogContent: DialogContent) : this(4, dialogContent)

    /**
     * The value's expected type depends entirely on kind, so callers must supply the argument that
     * matches the kind they built with.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A true value disables the confirm button and shows the progress bar; false
                // enables the button and removes the bar from layout with GONE.
                val isLoading = value as Boolean
                val fragment = target as QRConfirmFragment
                fragment.getBinding().confirmButton.isEnabled = !isLoading
                fragment.getBinding().progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                return Unit
            }

            1 -> {
                (value as File?)?.let { (target as FileSharingViewModel).shareFileState.postValue(Event(it)) }
                return Unit
            }

            2 -> {
                val output = value as QuareTecMainComponent.Output
                val defaultQuareTecComponent = target as DefaultQuareTecComponent
                // Only two outputs are handled: address selection pushes a new config onto the
                // navigation stack, and Back closes the flow through the coordinator.
                if (output is QuareTecMainComponent.Output.ToAddressSelection) {
                    defaultQuareTecComponent.stack.push(
                        DefaultQuareTecComponent.Config.AddressSelection,
                    )
                } else {
                    // Any other output subtype ends in NoWhenBranchMatchedException, so adding an
                    // Output subclass requires a new case here.
                    if (output !is QuareTecMainComponent.Output.Back) {
                        throw NoWhenBranchMatchedException()
                    }
                    defaultQuareTecComponent.coordinator.invoke(MovingAction.Command.CloseAction)
                }
                return Unit
            }

            3 -> {
                val str = value as String
                (target as AddressSelectionController).changeApartment(str)
                return Unit
            }

            4 -> {
                val recyclerView = value as RecyclerView
                // The layout manager is set before the adapter so the list can lay out items in a
                // vertical linear order as soon as the adapter is attached.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = DisplayAdapter(
                    recyclerView,
                    SingleActionDelegate(25),
                    (target as DialogContent).items.toMutableList(),
                )
                return Unit
            }

            5 -> {
                (target as ServicePayFragment).onReceiptResource(value as Resource<*>)
                return Unit
            }

            6 -> {
                // Takes a Success state and returns a copy whose items are rebuilt; non-mobile
                // items pass through unchanged before pricing.
                val finalState = value as FmcConstructorState.Success
                val viewModel = target as FmcConstructorViewModel
                // Each element of the new list is whatever updateTariffPrices returns for the
                // priced item.
                val items2 = finalState.items.map { fmcConstructorItem ->
                    var runtimeItem: FmcConstructorItem = fmcConstructorItem
                    // For a mobile connection item, the option flagged isSelected is placed into
                    // the slot whose index equals the option's position, and the item is marked
                    // Configured.
                    if (fmcConstructorItem is MobileConnectionItem) {
                        // The selected option is written into the slot at the option's position.
                        val selectedOption = fmcConstructorItem.numberOptions.firstOrNull { it.isSelected }
                        // Example: with three slots and a selected option at position 1, slot 1
                        // becomes Selected with that option's number, price and metadata, while
                        // slots 0 and 2 stay as they were; with no selected option, or a null
                        // position, every slot is kept.
                        val slots = fmcConstructorItem.msisdn.mapIndexed { index, slot ->
                            val position = selectedOption?.position
                            if (selectedOption != null && position != null && index == position) {
                                slot.copy(
                                    status = SlotStatus.Selected,
                                    selectedNumber = NumberSlot.SelectedNumber(
                                        selectedOption.number,
                                        selectedOption.formattedNumber,
                                        selectedOption.categoryName,
                                        selectedOption.price,
                                        selectedOption.discountPrice,
                                        selectedOption.currency,
                                        selectedOption.iconUrl,
                                        selectedOption.id,
                                        selectedOption.description,
                                        selectedOption.isPremium,
                                    ),
                                )
                            } else {
                                slot
                            }
                        }
                        // The state is set to Configured even when no option was selected, as long
                        // as the item is a mobile connection item.
                        runtimeItem = fmcConstructorItem.copy(
                            state = ConnectionState.Configured,
                            msisdn = slots,
                        )
                    }
                    // withTotalPrice runs on the possibly rewritten item, so the price reflects
                    // the newly selected number.
                    viewModel.updateTariffPrices(FmcConstructorViewModel.withTotalPrice(runtimeItem))
                }
                return finalState.copy(items = items2)
            }

            7 -> {
                val orderModel = value as OrderUIModel
                val topicId = orderModel.topicId
                // Orders with these topic identifiers go to the problem screen instead of order
                // details; the comparison is an exact string match.
                val isProblemTopic = topicId == "1" || topicId == "30" || topicId == "39" || topicId == "43"
                val navController = target as NavController
                if (isProblemTopic) {
                    // Both navigations pop the back stack up to the recommendations destination,
                    // so going back returns there.
                    navController.navigate(
                        "problem",
                        navOptions { popUpTo("recommendations") },
                    )
                } else {
                    val statusDate = orderModel.statusDate
                    val id = orderModel.id
                    // While the status date is still loading, navigation goes through the helper
                    // that looks up details by case id.
                    if (statusDate is FixOrderState.Loading) {
                        navController.navigateToOrderDetailsByCaseId(id.toString())
                    } else {
                        // Otherwise the route is built by substituting the order id into the path
                        // template.
                        navController.navigate(
                            "orderDetails/{orderId}/{caseId}"
                                .replace("{orderId}", id.toString())
                                .replace("{initial}", "true"),
                            navOptions { popUpTo("recommendations") },
                        )
                    }
                }
                return Unit
            }

            8 -> {
                target as BackPressOwner
                return Unit
            }

            9 -> {
                (target as (String) -> Any?).invoke(value as String)
                return Unit
            }

            10 -> {
                // Builds the serial descriptor for a polymorphic serializer as two elements: a
                // type name string and a contextual value.
                val serialDescriptorBuilder = value as ClassSerialDescriptorBuilder
                serialDescriptorBuilder.element("type", String.serializer().descriptor)
                val polymorphicSerializer = target as PolymorphicSerializer<*>
                // The value element's name embeds the base class's simple name, for example a base
                // class Shape gives kotlinx.serialization.Polymorphic<Shape>.
                serialDescriptorBuilder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                // The serializer's annotations are read by reflection from its declared
                // _annotations field and copied onto the descriptor; this depends on that field
                // existing in the library class.
                serialDescriptorBuilder.annotations = PolymorphicSerializer::class.java.getDeclaredField("_annotations")
                    .apply { isAccessible = true }.get(polymorphicSerializer) as List<Annotation>
                return Unit
            }

            // The repositories' onErrorResumeNext: the failure becomes the exception getError resolves.
            11 -> return io.reactivex.Single.error<Any>((target as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            // Same error mapping as kind 11, applied to the MNP repository.
            12 -> return io.reactivex.Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            13 -> {
                val resource2 = value as Resource<*>
                // Only SUCCESS resources with non-null postpaid details rebuild the list; loading,
                // error or empty data post nothing.
                if (resource2.status == Status.SUCCESS) {
                    (resource2.data as PostpaidDetailsResponse?)?.let { postpaidDetailsResponse ->
                        val viewModel = (target as TransactionListFragment).getViewModel()
                        val arrayList = ArrayList<DisplayItem>()
                        var hasZeroAmount = false
                        val transactions = postpaidDetailsResponse.transactions
                        if (transactions != null) {
                            // Transactions are assumed to arrive in date order, because a date
                            // header is added only when the formatted day differs from the
                            // previous one.
                            var lastDate: String? = null
                            for (postpaidTransaction in transactions) {
                                // A null category filter lets every transaction through; otherwise
                                // only transactions with exactly that category are kept.
                                if ((postpaidTransaction.categoryType != viewModel.categoryFilter) && viewModel.categoryFilter != null) {
                                    continue
                                }
                                // Hidden zero-amount transactions still count toward hasZeroAmount
                                // below, so the screen can tell that zero entries exist even while
                                // they are hidden.
                                val skipped = viewModel.hideZeroAmount &&
                                    postpaidTransaction.moneyAmount?.amount == 0.0
                                if (!skipped) {
                                    val format = postpaidTransaction.date?.let {
                                        MonthFormat1("d MMMM yyyy").format(it)
                                    } ?: ""
                                    // Example: three transactions on the same day produce one date
                                    // header followed by three rows; a transaction without a date
                                    // uses an empty header string.
                                    if (format != lastDate) {
                                        arrayList.add(DateViewHolder.DateModel(format))
                                        lastDate = format
                                    }
                                    val format2 = postpaidTransaction.date?.let {
                                        SimpleDateFormat("HH:mm").format(it)
                                    } ?: ""
                                    arrayList.add(
                                        DetailsTransactionViewHolder.DetailsTransactionModel(
                                            postpaidTransaction.iconUrl ?: "",
                                            format2,
                                            postpaidTransaction.title ?: "",
                                            postpaidTransaction.networkUsage?.text ?: "",
                                            postpaidTransaction.moneyAmount?.text ?: "",
                                            postpaidTransaction.categoryType ?: "",
                                        ),
                                    )
                                    // Any visible local call or message posts a localUsageEvent,
                                    // once per matching transaction.
                                    if (postpaidTransaction.categoryType == "LOCAL_CALLS" || postpaidTransaction.categoryType == "LOCAL_MESSAGES") {
                                        viewModel.localUsageEvent.postValue(Unit)
                                    }
                                }
                                // hasZeroAmount only considers transactions that passed the
                                // category filter.
                                if (postpaidTransaction.moneyAmount?.amount == 0.0) {
                                    hasZeroAmount = true
                                }
                            }
                        }
                        // Both LiveData values are posted after the loop, so observers see the
                        // complete list at once rather than partial updates.
                        viewModel.hasZeroAmount.postValue(hasZeroAmount)
                        viewModel.items.postValue(arrayList)
                    }
                }
                return Unit
            }

            14 -> {
                // Runs on subscription: the disposable is only cast, and a loading resource with
                // no data is posted before results arrive.
                value as Disposable
                (target as MutableLiveData<Resource<*>>).postValue(Resource.loading(null))
                return Unit
            }
            15 -> return io.reactivex.Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            // The result is whatever onNumberToBuy returns.
            16 -> return (target as ProcessStatusViewModel).onNumberToBuy(value as NumberToBuy)
            // Delegates the subscription callback and returns the view model's result.
            17 -> return (target as UserDataBuyNumberViewModel).onSubscribe(value as Disposable)
            18 -> {
                // On subscription the contact-send result switches to loading.
                value as Disposable
                (target as CSAuserContactViewModel).contactSend.postValue(Result.loading())
                return Unit
            }
            19 -> {
                // On subscription the order-creation result switches to loading.
                value as Disposable
                (target as DeliveryFormViewModel).createOrderResult.postValue(Result.loading())
                return Unit
            }
            20 -> return (target as MNPDeliveryInfoFragment).onDictionaryItemSelected(value as DialogDictionaryItem)
            21 -> return (target as MNPMessage).onResult(value as Result<*>)
            22 -> return (target as NumbersVerificationFragment).onVerificationEvent(value as VerificationEvent)
            23 -> {
                (target as SingleEmitter<*>).onError(value as Throwable)
                return Unit
            }

            24 -> {
                // getContentIfNotHandled yields content only on the first read, so the add-account
                // screen opens once per event even if it is observed again.
                if ((value as Event<*>).getContentIfNotHandled() as Unit? != null) {
                    val fragment = target as ChangeAccountFragment
                    val context = fragment.context
                    fragment.startActivity(Intent(context, AddAccountActivity::class.java))
                }
                return Unit
            }

            25 -> {
                val modifier = value as Modifier
                // Returns a new modifier clipped to the target shape rather than changing the one
                // passed in.
                return modifier.clip(target as Shape)
            }

            26 -> {
                val resultValue = value as Int
                val intent = Intent()
                // The code is returned under key:result, and -1 is Activity.RESULT_OK, so the
                // caller sees a successful result before the activity finishes.
                intent.putExtra("key:result", resultValue)
                val activity = target as PartnersOtpActivity
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }

            27 -> {
                val list = value as List<DisplayItem>?
                val fragment = target as PagedListFragment
                // The loading flag is cleared on every page response, whether or not it holds
                // items, so the scroll listener can ask for more.
                fragment.infiniteScrollListener.isLoading = false
                if (list != null && !list.isEmpty()) {
                    val binding = fragment.getBinding()
                    binding.swipeRefresh.isRefreshing = false
                    binding.errorLayout.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // The old size is taken before appending so the inserted range starts at the
                    // first new position; for example 20 existing plus 10 new notifies positions
                    // 20 to 29.
                    val size = fragment.adapter.items.size
                    fragment.adapter.items.addAll(list)
                    fragment.adapter.notifyItemRangeInserted(size, list.size)
                } else {
                    // An empty or null first page shows the no-data error, while an empty later
                    // page marks the end of paging.
                    if (fragment.adapter.items.size == 0) {
                        fragment.showError(NoDataException())
                    } else {
                        fragment.infiniteScrollListener.isLastPage = true
                    }
                }
                return Unit
            }

            28 -> {
                val fragment = target as TicketDetailFragment
                // The progress indicator is hidden before the default error is reported, so the
                // screen does not keep spinning after a failure.
                fragment.hideProgress()
                val errorReporter = fragment.errorReporter
                val context = fragment.requireContext()
                errorReporter.reportDefaultError(context)
                return Unit
            }

            else -> {
                val result = value as ActivityResult
                // Navigates back only for RESULT_OK with extras whose NAVIGATE_BACK_FROM_WEB_VIEW
                // flag is true; a missing intent, missing extras or a missing flag does nothing.
                if (result.resultCode == -1) {
                    val data2 = result.data
                    if (data2 != null) {
                        val extras = data2.getExtras()
                        if (extras != null && extras.getBoolean("NAVIGATE_BACK_FROM_WEB_VIEW")) {
                            (target as ScreenRouter).navigateBack()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
