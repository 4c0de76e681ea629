/*
 * Observes LiveData, and kind decides both how the value is read and which fragment type is
 * updated. Kind 0 reads a ServiceById from an Event and stores it and its fields on the
 * PaymentFragment. It builds the recipient input inside llDynamicList, prefills it from the repeat
 * model and sets the amount. Kind 1 hands a Result to MNPDeliveryInfoFragment.onRegionsLoaded. Any
 * other kind ignores the value and shows the receiver phone taken from the
 * BalanceTransferFragment's arguments. A fragment of the wrong type for its kind throws
 * ClassCastException.
 */
package app.beeline.bridge

import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.balancetransfer.BalanceTransferFragment
import my.beeline.hub.utils.Event
import app.phone.PhoneConstants
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment

class FragmentObserver(
    val kind: Int,
    val fragment: Fragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Event<*>
                val serviceById = event.content as ServiceById?
                if (serviceById != null) {
                    val f = fragment as PaymentFragment
                    // The cast copies nothing, so the in-place sort below also reorders the list
                    // held by serviceById. It throws ClassCastException unless that list is an
                    // ArrayList at runtime.
                    f.uiFields = serviceById.uiFields as ArrayList<UiFields>
                    val layoutDetails = f.binding.llDynamicList
                    f.serviceDetails = serviceById

                    if (f.uiFields != null && !f.uiFields!!.isEmpty()) {
                        if (f.uiFields!!.size > 1) {
                            // The sort uses the PassportDetailsLambda comparator, and a single
                            // field is left as is.
                            f.uiFields!!.sortWith(PassportDetailsLambda())
                        }
                        for (field in f.uiFields!!) {
                            // The comparison is case-sensitive. Only a field whose internalName is
                            // exactly inputRecipientID gets a view, and every other field is
                            // skipped.
                            if (!field.internalName.equals("AmountRange", ignoreCase = false) &&
                                field.internalName.equals("inputRecipientID", ignoreCase = false)
                            ) {
                                val view: View
                                // A request code in neither operator set gets the plain input
                                // layout. A code in either set gets the other layout, which has a
                                // contact-pick button.
                                if (!PhoneConstants.operatorCodes.contains(f.requestCode) &&
                                    !PhoneConstants.altOperatorCodes.contains(f.requestCode)
                                ) {
                                    val inflater: LayoutInflater = LayoutInflater.from(f.context)
                                    view = inflater.inflate(
                                        2131558736,
                                        f.binding.llDynamicList,
                                        false
                                    )
                                    // textInputLayout and etContent are replaced for each view
                                    // built. After the loop they point at the last view added, and
                                    // the steps below configure that view.
                                    f.textInputLayout = view.findViewById(2131363368)
                                    f.etContent = view.findViewById(2131362434)
                                    f.loadServiceImage(view)
                                    // PHONE and EMAIL types get matching input types. Every other
                                    // type gets visible-password text, unless the manufacturer
                                    // check matches.
                                    if (field.type == "PHONE") {
                                        f.etContent.inputType = InputType.TYPE_CLASS_PHONE
                                    } else if (field.type == "EMAIL") {
                                        f.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                    } else {
                                        var isHtc = false
                                        // If reading the manufacturer throws, isHtc stays false
                                        // and the visible-password type is applied.
                                        try {
                                            isHtc = Build.MANUFACTURER.equals("HTC", ignoreCase = true)
                                        } catch (e: Exception) {
                                        }
                                        // HTC devices keep the layout's own input type
                                        if (!isHtc) {
                                            f.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                        }
                                    }
                                    // A length limit is set only when the field has no mask
                                    // configs and a positive maxLength. For example, maxLength 12
                                    // caps input at 12 characters, while 0 or null adds no filter.
                                    // Assigning filters replaces any filters the layout declared.
                                    if (field.maskConfigs == null && field.maxLength != null &&
                                        field.maxLength!! > 0 &&
                                        !PhoneConstants.operatorCodes.contains(f.requestCode)
                                    ) {
                                        val maxLength = field.maxLength
                                        f.etContent.filters = arrayOf<InputFilter?>(
                                            if (maxLength != null) InputFilter.LengthFilter(maxLength) else null
                                        )
                                    }
                                } else {
                                    val inflater: LayoutInflater = LayoutInflater.from(f.context)
                                    view = inflater.inflate(
                                        2131558845,
                                        f.binding.llDynamicList,
                                        false
                                    )
                                    f.textInputLayout = view.findViewById(2131363369)
                                    f.etContent = view.findViewById(2131362441)
                                    f.loadServiceImage(view)
                                    // Tapping this view starts contact picking for this same field
                                    // through ContactPickListener.
                                    view.findViewById<View>(2131362554)
                                        .setOnClickListener(ContactPickListener(f, field))
                                }
                                // Fields with a null or empty config list report edits through
                                // ProfileInteractor. Masked fields get a watcher built from their
                                // configs and installed on etContent, with MaskedInputListener as
                                // its callback.
                                if (field.maskConfigs.isNullOrEmpty()) {
                                    f.etContent.addTextChangedListener(ProfileInteractor(f))
                                } else {
                                    field.maskConfigs?.let { maskConfigs ->
                                        val watcher = DorteDorServiceMaskUtils.getMaskWatcherByConfigs(maskConfigs)
                                        watcher.installOn(f.etContent)
                                        watcher.setCallback(MaskedInputListener(field, f))
                                    }
                                }
                                // A blank name falls back to a string resource as the hint. A null
                                // name leaves whatever hint the layout set.
                                val name = field.name
                                if (name != null) {
                                    if (name.isBlank()) {
                                        f.textInputLayout.hint = f.getString(2132017203)
                                    } else {
                                        f.textInputLayout.hint = field.name
                                    }
                                }
                                // The view is tagged with the field's internalName before it joins
                                // llDynamicList.
                                view.tag = field.internalName
                                layoutDetails.addView(view)
                                // repeat: prefill recipient
                                val repeatModel = f.paymentRepeatModel
                                // If the repeat model has a recipient, it prefills the input. With
                                // mask configs the recipient is first formatted through
                                // getMaskedTextFromData, otherwise the raw text is set.
                                if (repeatModel != null) {
                                    val recepient = repeatModel.recepient
                                    if (recepient != null) {
                                        if (field.maskConfigs != null) {
                                            f.etContent.setText(
                                                DorteDorServiceMaskUtils.getMaskedTextFromData(recepient, field.maskConfigs!!)
                                            )
                                        } else {
                                            f.etContent.setText(recepient)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (serviceById.getDefaultValue() != null) {
                        f.viewModel.amount.set(serviceById.getDefaultValue().toString())
                    } else {
                        val pm = f.paymentRepeatModel
                        if (pm?.amount != null)
                            f.viewModel.amount.set(pm.amount!!.toDouble().toString())
                    }
                }
            }
            1 -> {
                MNPDeliveryInfoFragment.onRegionsLoaded(fragment as MNPDeliveryInfoFragment, value as Result<*>)
            }
            else -> {
                // The observed value is unused, and the phone comes only from the fragment's
                // arguments.
                val x = fragment as BalanceTransferFragment
                val rawPhone = x.getArguments()?.getString("INTENT_RECEIVER")
                var displayPhone = rawPhone
                // Only a string of exactly 10 characters is reformatted, so "1234567890" becomes
                // "+7 (123) 456-78-90". A string of any other length is shown as it is.
                if (rawPhone != null && rawPhone.length == 10) {
                    val a = rawPhone.substring(0, 3)
                    val b = rawPhone.substring(3, 6)
                    val c = rawPhone.substring(6, 8)
                    val d = rawPhone.substring(8, 10)
                    displayPhone = "+7 ($a) $b-$c-$d"
                }
                x.binding.receiverPhone.setText(displayPhone)
            }
        }
    }
}
