/*
 * Shows a bottom sheet where the user either acts now or defers to a chosen day, and reports the
 * choice to a DialogListener as a URI string built from body.action. newInstance sets listener and
 * body before the sheet is shown. onViewCreated reads the next subscription date from preferences.
 * If that date is missing or already past, it reports an "ADD" action and dismisses at once.
 * Otherwise it fills the title and subtitle, limits the picker to the range from today to the
 * body's default timestamp, and keeps the picked day in selectedDate. actionTaken is set before
 * each dismiss that reports a result, so onDismiss calls onCancel only when the sheet is closed
 * without a choice.
 */
package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.DialogDatePickerBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.utils.TextMeasurementUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeferredDatePickerDialog : BaseBottomSheetDialogFragment() {

    var listener: DialogListener? = null
    var body: DateDeferredBody? = null
    /**
     * Set to true just before dismiss on every result path; onDismiss reads it to decide whether
     * to report a cancel.
     */
    var actionTaken: Boolean = false
    private val preferences: Preferences by inject()
    private val localizationManager: LocalizationManager by inject()
    private var mBinding: DialogDatePickerBinding by autoCleaned()
    /**
     * Picked day as yyyy-MM-dd, written by showSelectedDate and sent as the "deferred" query
     * parameter.
     */
    var selectedDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogDatePickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Runs on every dismissal, including ones that already delivered a result, which is why
     * actionTaken is checked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!actionTaken) {
            listener?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no next subscription date there is nothing to defer against, so the elvis branch at
        // the end submits "ADD" straight away.
        preferences.dashboard?.pricePlan?.nextSubscriptionDate?.let {
            it.value?.let { value ->
                val nextPayDate = Date(value.toLong())
                // A past next-payment date submits "ADD" and dismisses, and skips the rest of the
                // setup.
                if (nextPayDate.time < Date().time) {
                    submitAndDismiss()
                    return
                }
                val title = String.format(localizationManager.getString("deferred_confirm_title"), body?.pricePlanName)
                val content = MonthFormat1("dd MMMM").format(nextPayDate)
                val contentVal = String.format(localizationManager.getString("deferred_confirm_subtitle"), content)
                val centeredTitle = title
                val centeredSubtitle = contentVal
                // Center the text while it fits in the given number of lines, otherwise align it to the start
                mBinding.title.apply {
                    // The pre-draw callback runs after layout, when the view width is known, so
                    // the line count is measured against the real width. It removes itself first
                    // so it runs only once. The title stays centered up to 2 lines and the
                    // subtitle below it up to 3.
                    viewTreeObserver?.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                viewTreeObserver?.removeOnPreDrawListener(this)
                                val params = TextMeasurementUtils.TextMeasurementParams.Builder.from(this@apply).build()
                                val lines = TextMeasurementUtils.getTextLines(centeredTitle, params)
                                if (lines.size <= 2) {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                } else {
                                    gravity = Gravity.START
                                }
                                return true
                            }
                        },
                    )
                }
                mBinding.content.apply {
                    viewTreeObserver?.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                viewTreeObserver?.removeOnPreDrawListener(this)
                                val params = TextMeasurementUtils.TextMeasurementParams.Builder.from(this@apply).build()
                                val lines = TextMeasurementUtils.getTextLines(centeredSubtitle, params)
                                if (lines.size <= 3) {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                } else {
                                    gravity = Gravity.START
                                }
                                return true
                            }
                        },
                    )
                }
                mBinding.title.text = title
                mBinding.content.text = contentVal
                val calendar = Calendar.getInstance()
                val calendarNow = Calendar.getInstance()
                // The upper bound of the picker is body.defaultTimeStamp, or the current time when
                // body or its timestamp is null.
                calendar.timeInMillis = body?.defaultTimeStamp?.time ?: Date().time
                val defaultDate = calendar.time
                // Showing the default date first means selectedDate already holds the upper bound
                // before the user picks anything.
                showSelectedDate(defaultDate)
                // A range is set only when the bound is today or later. Within the same year, day
                // of year is compared. For example, now is day 100 of 2024: a bound on day 120 of
                // 2024 sets the range, while a bound in 2023 submits "ADD".
                if (calendarNow.get(Calendar.YEAR) < calendar.get(Calendar.YEAR) ||
                    calendarNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    calendarNow.get(Calendar.DAY_OF_YEAR) <= calendar.get(Calendar.DAY_OF_YEAR)
                ) {
                    mBinding.datePicker.setDateRange(
                        calendarNow.get(Calendar.YEAR),
                        calendarNow.get(Calendar.MONTH),
                        calendarNow.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                    )
                } else {
                    submitAndDismiss()
                }
                // Each pick updates the label and selectedDate together.
                mBinding.datePicker.setOnDateSelectedListener {
                    showSelectedDate(it.time)
                }
                mBinding.llNow.setOnClickListener {
                    submitAndDismiss()
                }
                mBinding.llSelectedDate.setOnClickListener {
                    if (selectedDate != null) {
                        // The result carries deferred=selectedDate and
                        // action=ACTION_DEFERRED_DATE, on top of body.action, or an empty URL when
                        // body is null.
                        listener?.onResult(createDialogAction(body?.action ?: "", Pair("deferred", selectedDate), Pair("action", DateDeferredBody.ACTION_DEFERRED_DATE)))
                    }
                    actionTaken = true
                    dismiss()
                }
            }
        } ?: apply {
            submitAndDismiss()
        }
    }

    /**
     * Reports an immediate action as body.action with action=ADD. actionTaken is set before
     * dismiss so onDismiss does not also send onCancel.
     */
    fun submitAndDismiss() {
        listener?.onResult(createDialogAction(body?.action ?: "", Pair("action", "ADD")))
        actionTaken = true
        dismiss()
    }

    private fun showSelectedDate(value: Date) {
        // Locale.ENGLISH keeps the numeric date in ASCII digits whatever the device locale is.
        val dateFormatUrl = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        mBinding.tvSelectedDate.text = String.format(localizationManager.getString("deferred_selected_date"), MonthFormat1("dd MMMM").format(value))
        selectedDate = dateFormatUrl.format(value)
    }

    fun createDialogAction(url: String, vararg params: Pair<String, String?>): String {
        val uri = Uri.parse(url)
        val existingQueryParams = uri.queryParameterNames
        val uriBuilder = uri.buildUpon().clearQuery()
        params.forEach { param ->
            if (param.second != null) {
                uriBuilder.appendQueryParameter(param.first, param.second)
            }
        }
        existingQueryParams.forEach { key ->
            if (key != "deferred" && key != "action") {
                uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
            }
        }
        return uriBuilder.build().toString()
    }

    companion object {

        /**
         * Listener and body are assigned directly on the new instance, before it is shown.
         */
        fun newInstance(body: DateDeferredBody, listener: DialogListener): DeferredDatePickerDialog {
            return DeferredDatePickerDialog().apply {
                this.listener = listener
                this.body = body
            }
        }
    }
}
