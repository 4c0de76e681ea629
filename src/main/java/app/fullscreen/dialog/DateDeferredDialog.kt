/*
 * Shows a dialog where the user picks a date between today and a default date, then reports the
 * body's action URI, tagged action=ADD, to callback. Callers set callback and body before it is
 * shown. If the next subscription date in preferences is missing or already past, it submits at
 * once. It also submits at once when the default date is before today. Otherwise it fills the
 * texts and bounds the picker, and each selection refreshes the label. A close without a submitted
 * result is reported as onCancel.
 */
package app.fullscreen.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lifecycle3.BaseDialogFragment
import my.beeline.hub.utils.MonthFormat1
import app.phone.createBindingProperty
import app.ui.model.DateDeferredCallback
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.DialogDatePickerBinding
import org.koin.android.ext.android.getKoinScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateDeferredDialog : BaseDialogFragment() {

    /**
     * Resolved from the Koin scope on first use, not at construction.
     */
    private val preferences: Preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get(Preferences::class, null, null) }
    private val strings: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get(Translator::class, null, null) }

    private var mBinding: DialogDatePickerBinding by createBindingProperty(this)
    private var selectedDate = ""
    var callback: DateDeferredCallback? = null
    var body: DateDeferredBody? = null
    /**
     * Set by submitResult so onDismiss can tell a delivered result from a plain close.
     */
    private var resultDelivered: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDatePickerBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root.also {
            this.mBinding = binding
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultDelivered) {
            callback?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dashboard = preferences.dashboard
        // With no next subscription date the picker is skipped and the result is submitted at
        // once.
        val dateStr = dashboard?.pricePlan?.nextSubscriptionDate?.value ?: run {
            submitResult()
            return
        }

        // Date(Long) reads the text as epoch milliseconds; a non-numeric value makes toLong throw.
        val dateValue = dateStr.toLong()
        val date = Date(dateValue)
        // A date that has already passed also submits immediately.
        if (date < Date()) {
            submitResult()
            return
        }

        val title = String.format(strings.translate("deferred_confirm_title"), body?.pricePlanName)
        val dateHumanFormat = MonthFormat1("dd MMMM").format(date)
        val description = String.format(strings.translate("deferred_confirm_subtitle"), dateHumanFormat)

        mBinding.titleText.fitTextSingleLine(title)
        mBinding.subtitleText.fitTextSingleLine(description)
        mBinding.titleText.text = title
        mBinding.subtitleText.text = description

        // Falls back to now only when no body was set, since defaultTimeStamp itself is non-null.
        val nextDate = body?.defaultTimeStamp ?: Date()
        val calendar = Calendar.getInstance().apply { timeInMillis = nextDate.time }
        showSelectedDate(calendar.time)

        val todayCalendar = Calendar.getInstance()

        // Year is compared first, then day of year within the same year, so the picker is configured
        // only when today is on or before the default date.
        if (todayCalendar[Calendar.YEAR] < calendar[Calendar.YEAR] || (todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR] && todayCalendar[Calendar.DAY_OF_YEAR] <= calendar[Calendar.DAY_OF_YEAR])) {

            val year: Int = todayCalendar[Calendar.YEAR]
            val month: Int = todayCalendar[Calendar.MONTH]
            val day: Int = todayCalendar[Calendar.DAY_OF_MONTH]

            val year2: Int = calendar[Calendar.YEAR]
            val month2: Int = calendar[Calendar.MONTH]
            val day2: Int = calendar[Calendar.DAY_OF_MONTH]

            // Limit the picker to the range from today up to the default date and preselect the default date
            mBinding.picker.apply {
                monthPicker.setMinDate(year, month)
                monthPicker.setMaxDate(year2, month2)
                datePicker.setMinDate(year, month, day)
                datePicker.setMaxDate(year2, month2, day2)
                datePicker.setInitialDate(year2, month2)
                // The month picker takes one index: year times twelve plus the zero-based month.
                // For example, March 2025 gives 2025*12+2 = 24302.
                monthPicker.setInitialDate(year2 * 12 + month2, true)
                datePicker.selectedDay = day2
            }
        } else {
            // The default date is earlier than today, so there is no range to choose from and the
            // result is submitted right away.
            submitResult()
        }

        // Each picker selection updates the label and selectedDate through showSelectedDate.
        mBinding.picker.setOnDateSelectedListener(::showSelectedDate)
        mBinding.button1.setOnClickListener { submitResult() }
        mBinding.button2.setOnClickListener { dismiss() }
    }

    /**
     * Writes the date with the dd MMMM pattern into the label and keeps a yyyy-MM-dd copy in
     * selectedDate.
     */
    fun showSelectedDate(date: Date) {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val staticText = String.format(
            strings.translate("deferred_selected_date"),
            MonthFormat1("dd MMMM").format(date),
        )
        mBinding.selectedText.text = staticText
        selectedDate = dateFormatter.format(date)
    }

    fun submitResult() {
        // The flag is set after the callback and before dismiss, because dismiss runs onDismiss,
        // which must already see the result as delivered.
        callback?.onResult(withQueryParams(body?.action.orEmpty(), *arrayOf("action" to "ADD")))
        resultDelivered = true
        dismiss()
    }

    companion object {
        fun withQueryParams(uri: String, vararg keyValues: Pair<String, String?>): String =
            Uri.parse(uri).let { parsed ->
                val queryNames = parsed.queryParameterNames
                parsed.buildUpon().run {
                    clearQuery()
                    keyValues.forEach { if (it.second != null) appendQueryParameter(it.first, it.second) }
                    queryNames.filter { it != "deferred" && it != "action" }.forEach { key ->
                        appendQueryParameter(key, parsed.getQueryParameter(key))
                    }
                    build()
                }
            }.toString()
    }
}
