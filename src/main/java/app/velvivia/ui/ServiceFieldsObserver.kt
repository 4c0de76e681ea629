/*
 * Builds the dynamic form of a PaymentRepeatFragment from a ServiceById event. The service's
 * fields are stored on the fragment and sorted with UiFieldsSeqIdComparator, and each one except
 * AmountRange becomes an inflated view appended to the binding's llDynamicList. A field gets a
 * phone input when the fragment's sumLimit is in either PhoneConstants operator list, otherwise a
 * spinner when it has allowed values, otherwise a plain text input. The fragment's amountInput,
 * titleView, amountLayout, iconView and adapter are overwritten for every field built, so after
 * the loop they point at the last field's views.
 */
package app.velvivia.ui

import my.beeline.hub.R
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.ui.beeline_pay_services.service.UiFieldsSeqIdComparator
import my.beeline.hub.utils.Event
import app.phone.PhoneConstants
import coil.load
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields

class ServiceFieldsObserver(private val fragment: PaymentRepeatFragment) : Observer<Any?> {

    /**
     * Nothing is built when the event yields null content.
     */
    override fun onChanged(value: Any?) {
        (value as Event<ServiceById?>).getContentIfNotHandled()
            ?.let { s ->

            fragment.uiFields = s.uiFields as ArrayList<UiFields>

            val current = fragment.binding.llDynamicList

            // fragment.service holds the same list object as fragment.uiFields, since the cast
            // does not copy, so the in-place sort below reorders the service's fields too.
            fragment.service = s
            // With an empty field list the service is still stored, but no views are added.
            if (fragment.uiFields.isNotEmpty()) {
                // Sorting happens in place and is skipped for a single field.
                if(fragment.uiFields.size > 1) {
                    fragment.uiFields.sortWith(UiFieldsSeqIdComparator())
                }
                // Fields whose internalName is AmountRange, compared ignoring case, produce no
                // view at all.
                fragment.uiFields.forEach { u_F ->
                    if (!u_F.internalName.equals("AmountRange", false)) {
                        var view: View
                        // The phone layout is chosen from fragment.sumLimit, not from the field,
                        // so when it matches, every non-skipped field of the service gets a phone
                        // input.
                        val isPhoneLayout = PhoneConstants.operatorCodes.contains(fragment.sumLimit) ||
                            PhoneConstants.altOperatorCodes.contains(fragment.sumLimit)
                        if (PhoneConstants.operatorCodes.contains(fragment.sumLimit)
                            || PhoneConstants.altOperatorCodes.contains(fragment.sumLimit)
                        ) {
                            // Only a field named inputRecipientID flags the view model's recipient
                            // as a phone number.
                            if(u_F.internalName.equals("inputRecipientID", false)){
                                fragment.viewModel.isRecepientPhoneNumber = true
                            }
                            // Inflated without attaching to llDynamicList; the view is added at
                            // the end of the loop body, after its tag is set.
                            view = LayoutInflater.from(fragment.context).inflate(
                                R.layout.payment_input_number,
                                fragment.binding.llDynamicList, false
                            )
                            fragment.amountLayout = view.findViewById(R.id.amountInputLayout)!!
                            fragment.amountInput = view.findViewById(R.id.phoneField)!!

                            // isPending lets the service image load only into the first field that
                            // reaches this check; later fields leave their clip hidden.
                            if (fragment.service.image != null && !fragment.isPending) {
                                fragment.iconView = view.findViewById(R.id.amountImage)!!
                                view.findViewById<View>(R.id.clip)!!.visibility = View.VISIBLE
                                fragment.iconView.load(fragment.service.image)
                                fragment.isPending = true
                            }
                            fragment.amountInput.addTextChangedListener(
                                PhoneNumberWatcher(
                                    fragment,
                                    u_F
                                )
                            )
                            // The mask country defaults to KZT and becomes KRG when sumLimit is in
                            // altOperatorCodes, even if it is also in operatorCodes.
                            var cCode = CountryCode.KZT
                            if (fragment.sumLimit in PhoneConstants.altOperatorCodes) {
                                cCode = CountryCode.KRG
                            }
                            EditTextUtils.setPhoneMaskByCountry(fragment.amountInput, cCode)
                            fragment.paymentRepeat?.let { payRep ->
                                payRep.recepient?.let { recepient->
                                    if(u_F.internalName.equals("inputRecipientID", false)) {
                                        // The saved recipient prefills the field only at the
                                        // expected length: 12 characters as-is for KRG, or 10
                                        // characters prefixed with 7 for KZT, so 0123456789
                                        // becomes 70123456789. Any other length leaves the field
                                        // empty.
                                        if (cCode == CountryCode.KRG && recepient.length == 12) {
                                            fragment.amountInput.setText(
                                                recepient
                                            )
                                        } else if ((cCode == CountryCode.KZT || cCode == CountryCode.RUS)
                                            && recepient.length == 10
                                        ) {
                                            fragment.amountInput.setText(
                                                String.format(
                                                    "7%s",
                                                    recepient
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-empty allowedValues list turns the field into a spinner of
                            // those values.
                            if (!u_F.allowedValues.isNullOrEmpty()) {
                                view = LayoutInflater.from(fragment.context).inflate(
                                    R.layout.payment_option_select,
                                    fragment.binding.llDynamicList, false
                                )
                                fragment.titleView = view.findViewById(R.id.optionTitle)!!
                                // With no context the adapter is not rebuilt, and the spinner gets
                                // whatever adapter fragment.adapter already held.
                                fragment.context?.let {
                                    fragment.adapter =
                                        ArrayAdapter(
                                            it,
                                            android.R.layout.simple_spinner_dropdown_item,
                                            u_F.allowedValues ?: emptyList()
                                        )
                                }
                                view.findViewById<Spinner>(R.id.spinner)!!.also { sp ->
                                    sp.adapter = fragment.adapter
                                }
                            } else {
                                // Fields without allowed values get a titled free-text input.
                                view = LayoutInflater.from(fragment.context).inflate(
                                    R.layout.payment_amount_input,
                                    fragment.binding.llDynamicList, false
                                )
                                fragment.titleView = view.findViewById(R.id.title)!!
                                fragment.amountInput = view.findViewById(R.id.textField)!!
                                if (fragment.service.image != null && !fragment.isPending) {
                                    fragment.iconView = view.findViewById(R.id.amountImage)!!
                                    view.findViewById<View>(R.id.clip)!!.visibility = View.VISIBLE
                                    fragment.iconView.load(fragment.service.image)
                                    fragment.isPending = true
                                }
                                // Numeric input is used when the field's regex equals the
                                // digits-only pattern string, compared ignoring case.
                                if (u_F.internalName.equals("AmountRange", false) ||
                                    u_F.inputRegex.equals("^[\\p{N}]*\$", false)
                                ) {
                                    fragment.amountInput.inputType =
                                        InputType.TYPE_CLASS_NUMBER
                                }
                                u_F.maxLength?.let {
                                    // A positive maxLength becomes the only input filter,
                                    // replacing any existing ones, unless sumLimit is in
                                    // operatorCodes.
                                    if (it > 0 && !PhoneConstants.operatorCodes.contains(fragment.sumLimit)
                                    ) {
                                        fragment.amountInput.filters = arrayOf(
                                            InputFilter.LengthFilter(
                                                it
                                            )
                                        )
                                    }
                                }
                                // Recipient fields get a FilterTextWatcher of kind 0 and are
                                // prefilled with the saved recipient with no length check, unlike
                                // the phone branch.
                                if (u_F.internalName.equals("inputRecipientID", false)) {
                                    fragment.amountInput.addTextChangedListener(
                                        FilterTextWatcher(
                                            0,
                                            fragment
                                        )
                                    )
                                    fragment.paymentRepeat?.let { payRep ->
                                        payRep.recepient?.let {
                                            fragment.amountInput.setText(it)
                                        }
                                    }
                                }
                            }
                        }
                        // A recipient field whose name is a single space shows the title_1 string
                        // instead of that blank name.
                        if (u_F.internalName.equals("inputRecipientID", false) && u_F.name.equals(" ", false)) {
                            if (!isPhoneLayout) fragment.titleView.text = fragment.getString(R.string.title_1)
                            // amountLayout is set only in the phone branch, and titleView only in
                            // the other branches, so each is written only where it was set.
                            if (isPhoneLayout) fragment.amountLayout.hint = fragment.getString(R.string.title_1)
                        } else {
                            // Other fields label themselves with their own name, as title text or
                            // as hint depending on the layout.
                            if (!isPhoneLayout) fragment.titleView.text = u_F.name
                            if (isPhoneLayout) fragment.amountLayout.hint = u_F.name
                        }

                        view?.let {
                            // Each view is tagged with its field's internalName and appended, so
                            // the container ends up in sorted field order.
                            it.tag = u_F.internalName
                            current.addView(it)
                        }
                    }
                }
               }
            }
        }
}
