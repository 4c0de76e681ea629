package app.velvivia.ui

import my.beeline.hub.R
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import my.beeline.hub.utils.showToast
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.ui.velviViaServices.confirm.ServiceConfirmVelviViaActivity
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment

class ServiceFormObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Any?> {
    /**
     * The kind selects both the cast of value and the cast of fragment. A mismatched pair throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
       when (kind) {
            0 -> {
                (value as Event<ServiceFormData>).getContentIfNotHandled()?.let { data ->
                    val userData = data
                    val viewGroup: ViewGroup = (fragment as PaymentRepeatFragment).binding.llDynamicList
                    (0..(viewGroup.childCount - 1)).map { viewGroup.getChildAt(it) }.forEach {
                        // Every child of the options panel must carry a String tag. The tag is set
                        // to the field's internalName when the view is added, and a null or
                        // non-String tag throws here.
                        val tag = it.tag as String
                        val uiField = fragment.uiFields.find { f -> f.internalName.equals(tag, false) }
                        uiField?.let { uF ->
                            val mID = fragment.sumLimit
                            // Phone fields are checked against the phone format of the operator's country
                            if (uF.internalName.equals("Phone number", false) || PhoneConstants.operatorCodes.contains(mID)) {
                                val input = it.findViewById<EditText>(R.id.phoneField)!!
                                val inputValue = input.text.toString()
                                val clean = inputValue.trim()
                                val validRegex = PaymentFormatter.isValidPhone(clean, CountryCode.KZT)
                                val isWhitelisted = PhoneConstants.altOperatorCodes.contains(mID)
                                // Numbers whitelisted as alt-operator codes are validated against
                                // the KRG format, and all others against the KZT format.
                                if (!validRegex && !isWhitelisted) {
                                    fragment.requireContext().showToast("${fragment.getString(R.string.normalize_err)} ${uF.name}")
                                    // The first invalid field shows a toast and stops the whole
                                    // submission. Fields already read keep their new
                                    // localUsersInput.
                                    return
                                } else if (!PaymentFormatter.isValidPhone(clean, CountryCode.KRG) && isWhitelisted) {
                                    fragment.requireContext().showToast("${fragment.getString(R.string.normalize_err)} ${uF.name}")
                                    return
                                }
                                uF.localUsersInput = inputValue.trim()
                            } else {
                                val minLen = uF.minLength
                                val maxLen = uF.maxLength
                                val avs = uF.allowedValues

                                if (avs.isNullOrEmpty()) {
                                    val input = it.findViewById<EditText>(R.id.textField)!!
                                    val inputValue = input.text.toString()
                                    val clean = inputValue.trim()

                                    // Empty or whitespace-only input is always rejected. When
                                    // minLength or maxLength is null, that bound is not checked.
                                    if (clean.isEmpty() || ((minLen != null && clean.length < minLen) || (maxLen != null && clean.length > maxLen))) {
                                        fragment.requireContext().showToast("${fragment.getString(R.string.normalize_err)} ${uF.name}")
                                        return
                                    }

                                    // The trimmed text is only used for validation. The stored
                                    // input is the raw text with its surrounding whitespace.
                                    uF.localUsersInput = input.text.toString()
                                } else {
                                    val spinner = it.findViewById<Spinner>(R.id.spinner)!!
                                    // For a field with allowed values, the spinner selection is
                                    // taken as is, with no validation.
                                    uF.localUsersInput = spinner.selectedItem.toString()
                                }
                            }
                        }
                    }

                    // AmountRange has no view of its own in the options panel, so its value comes
                    // from the main input field.
                    fragment.uiFields.find { f -> f.internalName.equals("AmountRange", false) }
                        ?.let { uF ->
                            uF.localUsersInput = fragment.binding.etAmount.text.toString()
                        }

                    userData.uiFields = fragment.uiFields

                    if (fragment.viewModel.showCommentField.get())
                        userData.comment = fragment.binding.etComment.text.toString().trim()
                    fragment.service.title?.let {
                        userData.serviceName = it.toString()
                    }

                    // Request code 1101 identifies this confirmation when the result comes back in
                    // onActivityResult.
                    fragment.startActivityForResult(
                        ServiceConfirmVelviViaActivity.IntentBuilder.createIntent(
                            fragment.requireContext(),
                            userData,
                            "dynamic_service",
                            false
                        ),
                        1101
                    )
                }
            }
            else -> CSAUserDataInfoFragment.handleLoadingResult(fragment as CSAUserDataInfoFragment, value as Result)
       }
    }
}
