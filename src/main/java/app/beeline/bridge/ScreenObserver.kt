/*
 * Handles LiveData updates for four different screens, chosen by the integer branch passed in with
 * an untyped target that each branch casts to the screen it expects. Branch 0 copies the inputs of
 * a dynamic payment form into the service form data, starts the confirmation activity and records
 * analytics. Branches 1 and 2 forward a list of offers or show a toast. The remaining branch
 * handles a loading, success or error resource for the transport screen. On success it builds the
 * region selector from the fragment's remoteRegions, so that list must already be filled, for
 * example by FragmentObserver3 branch 1. It also picks the initially selected region from saved
 * preferences and may ask the user to confirm their location.
 */
package app.beeline.bridge

import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import analytics.MyPaymentsAnalytics
import my.beeline.hub.analytics.PaymentAnalytics
import app.screens3.PaymentsEvent
import my.beeline.hub.analytics.TransportAnalytics
import app.screens3.TransportEvent
import my.beeline.hub.utils.Event
import app.phone.PhoneConstants
import my.beeline.hub.utils.showToast
import ui.dialog.ConfirmDialog
import logging.AppLogger
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ConfirmDialogRequest
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.network.NetworkException
import my.beeline.hub.ui.velviViaServices.confirm.ServiceConfirmVelviViaActivity
import my.beeline.hub.ui.services.onetime.OneTimeServiceActivity
import app.velvivia.ui.PaymentRepeatFragment
import app.transport.TransportFragment
import java.util.Locale

/** Dispatches LiveData updates to the screen passed as [target]; [branch] selects the handler. */
class ScreenObserver(private val branch: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // The form data from the event is filled in place and then handed to the
                // confirmation activity.
                val event = (value as Event<*>).getContentIfNotHandled() as ServiceFormData?
                if (event != null) {
                    val fragment = target as PaymentFragment

                    // Validation failure stops the form submission but still reports the click.
                    run form@{
                        val childCount = fragment.binding.inputLayout.childCount
                        for (index in 0 until childCount) {
                            val childView = fragment.binding.inputLayout.getChildAt(index)
                            // Every child of inputLayout must carry a String tag, which is matched
                            // to a uiField's internalName. A child with no tag makes the cast
                            // throw.
                            val tag = childView.tag as String

                            val dynamicFormFields =
                                fragment.uiFields.firstOrNull { it.internalName == tag }

                            if (dynamicFormFields != null) {
                                // For service ids in either operator code set, the verification
                                // code field is read and stored with no empty or length check.
                                if (fragment.serviceId in PhoneConstants.operatorCodes ||
                                    fragment.serviceId in PhoneConstants.altOperatorCodes
                                ) {
                                    val input = childView.findViewById<EditText>(R.id.numberVerificationCodeField)
                                    dynamicFormFields.localUsersInput = input.text.toString().trim()
                                } else {
                                    val input = childView.findViewById<EditText>(R.id.fieldBox)

                                    val str = input.text.toString().trim()
                                    when {
                                        str.isEmpty() -> {
                                            fragment.requireContext().showToast(fragment.getString(R.string.enter_value) + " ${dynamicFormFields.name}")
                                            return@form
                                        }
                                        // Length bounds apply only to unmasked fields. With
                                        // minLength 3, the input "ab" (length 2) shows a toast and
                                        // aborts the whole submission.
                                        dynamicFormFields.maskConfigs == null &&
                                                dynamicFormFields.minLength != null &&
                                                str.length < dynamicFormFields.minLength!! -> {
                                            fragment.requireContext().showToast(fragment.getString(R.string.enter_value) + " ${dynamicFormFields.name}")
                                            return@form
                                        }
                                        dynamicFormFields.maskConfigs == null &&
                                                dynamicFormFields.maxLength != null &&
                                                str.length > dynamicFormFields.maxLength!! -> {
                                            fragment.requireContext().showToast(fragment.getString(R.string.enter_value) + " ${dynamicFormFields.name}")
                                            return@form
                                        }
                                        else -> {
                                            // This stores the trimmed text that the checks above
                                            // ran on.
                                            dynamicFormFields.localUsersInput = str
                                        }
                                    }
                                }
                            }
                        }

                        // The amount is read from its own view rather than from inputLayout, and
                        // it is stored untrimmed.
                        val fields =
                            fragment.uiFields.firstOrNull { it.internalName == "AmountRange" }

                        if (fields != null) {
                            fields.localUsersInput = fragment.binding.amountField.text.toString()
                        }

                        // The mutated uiFields list goes with the event, so the confirmation
                        // screen sees the values collected above.
                        event.uiFields = fragment.uiFields
                        if (fragment.viewModel.commentEnabled.get()) {
                            event.comment = fragment.binding.commentField.text.toString().trim()
                        }

                        if (fragment.serviceDetails.title != null) {
                            event.serviceName = fragment.serviceDetails.title.toString()
                        }

                        val intent =
                            ServiceConfirmVelviViaActivity.IntentBuilder.createIntent(
                                fragment.requireContext(),
                                event,
                                "dynamic_service",
                                fragment.fromMyPayments
                            )

                        // The result comes back to the fragment under request code 1101.
                        fragment.startActivityForResult(intent, 1101)
                    }

                    // This runs even after a validation return, which only leaves the form block.
                    if (fragment.fromMyPayments) {
                        (fragment.repositoryLazy.value as MyPaymentsAnalytics)
                            .trackEvent(PaymentsEvent.MY_PAYMENTS_PAY.id, mapOf("service" to event.serviceName))
                    } else {
                        (fragment.paymentLazy.value as PaymentAnalytics)
                            .reportEvent(PaymentsEvent.CLICK_PAY.id, emptyMap())
                    }
                }
            }
            // A null list is passed through to the activity as is.
            1 -> (target as OneTimeServiceActivity).onOneTimeServices(value as List<OfferDataGroup>?)
            2 -> {
                val message = (value as Event<*>).getContentIfNotHandled() as String?
                if (message != null) {
                    Toast.makeText((target as PaymentRepeatFragment).context, message, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val resource = value as Resource<*>
                val fragment = target as TransportFragment
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.viewModel.showContent()

                        with(fragment.viewModel) {
                            // The nested regions must be an ArrayList at runtime, or the cast
                            // throws. When data or regions is null, the view model keeps its
                            // previous regionList.
                            val regionList = (resource.data as Region?)?.regions
                            if (regionList != null) {
                                this.regionList = regionList as ArrayList<Region>
                            }
                            val regionData = resource.data as Region?
                            val regions = ArrayList<SelectorModel>()

                            val userRegion = fragment.preferences.userRegion
                            val transportSelectedRegions = fragment.preferences.transportSelectedRegions

                            regionData?.regions?.let { regionItems ->
                                val geoTags = regionItems.map(Region::geoTag).toHashSet()
                                AppLogger.log(geoTags.toString())
                                AppLogger.log(fragment.remoteRegions.toString())
                                fragment.remoteRegions.forEach {
                                    if (geoTags.contains(it.geoTag)) {
                                        // Any locale other than Kazakh or English uses the Russian
                                        // name, so "de" resolves to "ru".
                                        val language = when (Locale.getDefault().language) {
                                            "kk" -> "kk"
                                            "en" -> "en"
                                            else -> "ru"
                                        }
                                        regions.add(
                                            SelectorModel(
                                                it.code,
                                                it.name.get(language),
                                                it.geoTag
                                            )
                                        )
                                    }
                                }

                                // The "all regions" row with code "KAZ" and tag "00" is appended
                                // last when there is no user region, the user region is "00", or
                                // selectedIndex is out of range for the rows built so far. For
                                // example, with 3 matched rows and selectedIndex 5, it becomes row
                                // 3.
                                if (userRegion == null ||
                                    userRegion.geoTag == "00" ||
                                    fragment.selectedIndex < 0 ||
                                    fragment.selectedIndex >= regions.size
                                ) {
                                    regions.add(
                                        SelectorModel(
                                            "KAZ",
                                            fragment.getString(R.string.all_region),
                                            "00"
                                        )
                                    )
                                }

                                AppLogger.log(regions.toString())
                                // Only with a saved user region, each row that matches the saved
                                // transport selection by id, or the user region by regionCode,
                                // overwrites selectedIndex. The last matching row wins: a match at
                                // index 2 followed by one at index 5 leaves 5.
                                regions.forEachIndexed { index, selectorModel ->
                                    if (userRegion != null) {
                                        if (transportSelectedRegions == selectorModel.id) {
                                            fragment.selectedIndex = index
                                        } else if (userRegion.geoTag == selectorModel.regionCode) {
                                            fragment.selectedIndex = index
                                        }
                                    }
                                }
                            }

                            when {
                                // No rows, including when the resource carried no data, marks the
                                // feature unavailable instead of selecting anything.
                                regions.isEmpty() -> {
                                    available.set(false)
                                    unavailable.set(true)
                                    isUpdating.set(true)
                                }
                                else -> {
                                    // The fragment's list is replaced with the new rows, so the
                                    // indices used below refer to it.
                                    fragment.regions.apply {
                                        clear()
                                        addAll(regions)
                                    }

                                    when {
                                        // A "00" user region always caused the "all regions" row
                                        // to be appended, so lastIndex selects it. The region menu
                                        // is opened only on the first pass, while the ask flag is
                                        // still set.
                                        userRegion?.geoTag == "00" -> {
                                            if (fragment.preferences.isNeedAskTransportRegion) {
                                                fragment.selectedIndex = regions.lastIndex
                                                selectRegion(regions[fragment.selectedIndex])
                                                fragment.showRegionMenu()
                                                fragment.preferences.isNeedAskTransportRegion = false
                                            } else {
                                                fragment.selectedIndex = regions.lastIndex
                                                selectRegion(regions[fragment.selectedIndex])
                                            }
                                        }
                                        userRegion != null -> {
                                            // A stale selectedIndex outside the new list falls
                                            // back to the last row.
                                            if (fragment.selectedIndex >= 0 &&
                                                fragment.selectedIndex < regions.size
                                            ) {
                                                selectRegion(regions[fragment.selectedIndex])
                                            } else {
                                                selectRegion(regions[regions.lastIndex])
                                            }
                                        }
                                        // Reached only when no user region was read above.
                                        fragment.preferences.isNeedAskTransportRegion -> {
                                            // The preference is read again here. A name opens the
                                            // location confirmation dialog. Otherwise the last row
                                            // is selected and the menu is opened.
                                            val str = fragment.preferences.userRegion?.name

                                            if (str != null) {
                                                val userRegion = fragment.preferences.userRegion
                                                userRegion?.name?.let { name ->
                                                    val request = ConfirmDialogRequest()
                                                    request.title = String.format(
                                                        fragment.getString(R.string.location_dialog_title),
                                                        name
                                                    )
                                                    request.actionPositiveText = fragment.getString(R.string.yes)
                                                    request.actionNegativeText = fragment.getString(R.string.no)
                                                    request.canceledOnTouchOutside = false
                                                    val dialog = ConfirmDialog()
                                                    dialog.request = request
                                                    // Target request code 1 sends the dialog's answer
                                                    // back to the transport fragment.
                                                    dialog.setTargetFragment(fragment, 1)
                                                    dialog.show(fragment.parentFragmentManager, null)
                                                    // Clearing the flag in either path keeps the prompt
                                                    // from coming back on the next success.
                                                    fragment.preferences.isNeedAskTransportRegion = false
                                                }
                                            } else {
                                                fragment.selectedIndex = regions.lastIndex
                                                val region = regions[fragment.selectedIndex]
                                                selectRegion(region)
                                                fragment.showRegionMenu()
                                                fragment.preferences.isNeedAskTransportRegion = false
                                            }
                                        }
                                        else -> {
                                            // With no user region and no pending prompt, the last
                                            // row is selected.
                                            fragment.selectedIndex = regions.lastIndex
                                            selectRegion(regions[fragment.selectedIndex])
                                        }
                                    }
                                }
                            }
                        }
                        // The success event is reported after the selection logic, including when
                        // no rows were found.
                        val tracker = fragment.router.value as TransportAnalytics
                        tracker.reportEvent(TransportEvent.REGIONS_SUCCESS.id)
                    }
                    Status.ERROR -> {
                        fragment.viewModel.showError()

                        with(fragment.viewModel) {
                            // Errors reuse the same flags as an empty region list.
                            available.set(false)
                            unavailable.set(true)
                            isUpdating.set(true)
                            // Only network failures swap the logo and the two tab texts for the
                            // transport error message.
                            if (resource.exception is NetworkException) {
                                fragment.binding.logoImage.setImageResource(R.drawable.feature_beeline_monitor)
                                fragment.binding.secondTab.setText(R.string.transport_error)
                                fragment.binding.firstTab.setText(R.string.transport_error_description)
                            }
                        }

                        val tracker = fragment.router.value as TransportAnalytics
                        tracker.reportEvent(TransportEvent.REGIONS_ERROR.id)
                    }
                    Status.LOADING -> {
                        fragment.viewModel.showLoading()
                    }
                }
            }
        }
    }
}
