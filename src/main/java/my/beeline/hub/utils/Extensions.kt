package my.beeline.hub.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import my.beeline.hub.R
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.ui.common.base.AutoCleanedValue
import my.beeline.hub.ui.web.utils.WebViewDomainChecker
import org.json.JSONObject
import timber.log.Timber

/**
 * Opaque URIs such as "mailto:" have no hierarchical query, so they come back unchanged. For
 * trusted domains, utm_source, utm_medium and isFrame are added only when absent, and they are
 * placed before the original parameters. Because queryParameterNames is a set and
 * getQueryParameter returns the first value, a key repeated in the input comes out once, with its
 * first value.
 */
fun Uri.addMobileQueryParameters(mediumParam: NavigationSource = NavigationSource.OTHER): Uri {
    if (isOpaque) return this
    val builder = buildUpon().clearQuery()
    val domain = host?.toDomainName()
    if (WebViewDomainChecker.isTrusted(domain)) {
        if (!queryParameterNames.contains("utm_source")) {
            builder.appendQueryParameter("utm_source", "my_app")
        }
        if (!queryParameterNames.contains("utm_medium")) {
            builder.appendQueryParameter("utm_medium", mediumParam.utmSourceValue)
        }
        if (!queryParameterNames.contains("isFrame")) {
            builder.appendQueryParameter("isFrame", "true")
        }
        queryParameterNames.forEach {
            builder.appendQueryParameter(it, getQueryParameter(it))
        }
    } else {
        queryParameterNames.forEach {
            builder.appendQueryParameter(it, getQueryParameter(it))
        }
    }
    return builder.build()
}

/**
 * A null receiver becomes "0 ₸", and "150" becomes "150 ₸".
 */
fun String?.appendT() = "${this ?: 0} ₸"

/**
 * Expects text like "1 250.50 ₸", with a dot and two fraction digits. Blank or null input is
 * replaced by "0.00 ₸" before styling.
 */
fun String?.applyBalanceStyle(primarySize: Int, secondarySize: Int, context: Context, isStyleNegative: Boolean = false): SpannableString = SpannableString(
    if (this.isNullOrBlank()) "0.00 ₸" else this
).apply {
    // For "1 250.50 ₸" the split gives ["1 250", "50 ₸"], so integerPartLength is 5. The secondary
    // span then covers indices 5 to 8, which is ".50". With no dot, the primary span covers the
    // whole text.
    val amountWithoutPenny = split(".")
    val integerPartLength = amountWithoutPenny[0].length

    var primaryColor = ContextCompat.getColor(context, R.color.black)
    var secondaryColor = ContextCompat.getColor(context, R.color.gray_disabled)
    if (isStyleNegative) {
        primaryColor = ContextCompat.getColor(context, R.color.red_milano)
        secondaryColor = ContextCompat.getColor(context, R.color.red_mona_lisa)
    }
    setSpan(ForegroundColorSpan(primaryColor), 0, integerPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(AbsoluteSizeSpan(primarySize), 0, integerPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (amountWithoutPenny.size > 1) {
        setSpan(ForegroundColorSpan(secondaryColor), integerPartLength, integerPartLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(secondarySize), integerPartLength, integerPartLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The last character gets the primary colour but the secondary size, and these spans are set
    // after the others.
    setSpan(
        ForegroundColorSpan(primaryColor),
        this.length - 1,
        this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )               // style for ₸ symbol
    setSpan(
        AbsoluteSizeSpan(secondarySize),
        this.length - 1,
        this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )   // style for ₸ symbol
}

fun <T : Any> Fragment.autoCleaned(initializer: (() -> T)? = null) = AutoCleanedValue(this, initializer)

/**
 * Recurses depth-first, so every descendant of a ViewGroup gets the same enabled state. Each view
 * it visits is logged.
 */
fun View.changeEnableChildren(enable: Boolean) {
    isEnabled = enable
    Timber.e("%s%s", enable.toString(), this)

    if (this is ViewGroup) {
        for (idx in 0 until childCount) {
            getChildAt(idx).changeEnableChildren(enable)
        }
    }
}
/**
 * Uses viewLifecycleOwner, so it must be called only while the fragment has a view, e.g. from
 * onViewCreated. flowWithLifecycle collects only while the view is at least STARTED, and the job
 * is cancelled when the view is destroyed.
 */
fun <T> Fragment.collect(flow: Flow<T>, collector: suspend (T) -> Unit) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { collector(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * A null context returns the value unscaled. The result is truncated, e.g. 3 dp at density 2.625
 * gives 7.875, which becomes 7.
 */
fun Int.dpToPx(context: Context?): Int {
    return if (context == null) {
        this
    } else {
        (this * context.resources.displayMetrics.density).toInt()
    }
}

/**
 * scaledDensity includes the user's font scale, so the same sp value grows with system text size.
 */
fun Int.spToPx(context: Context?): Int {
    return if (context == null) {
        this
    } else {
        (this * context.resources.displayMetrics.scaledDensity).toInt()
    }
}

/**
 * Locks portrait on every API level except exactly 26, where the orientation is left unspecified.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Activity.fixRequestOrientation() {
    requestedOrientation =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
}

/**
 * Always two decimals, with spaces grouping thousands, e.g. 1234567.891 becomes "1 234 567.89". If
 * formatting throws, the plain Double string is returned.
 */
fun Double.formatAmount(): String {
    val df = "###,###,##0.00"
    val s = DecimalFormatSymbols(Locale.ENGLISH)
    s.decimalSeparator = '.'
    s.groupingSeparator = ' '
    val numberFormat = DecimalFormat(df, s)
    return try {
        numberFormat.format(this)
    } catch (t: Exception) {
        "%s".format(this)
    }
}

/**
 * Works on a copy, replacing each URLSpan with a ClickableSpan that reports the URL to onClick.
 * The result is trimmed of surrounding whitespace, and the spans are kept.
 */
fun CharSequence.getClickable(onClick: (String) -> Unit): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.getSpans(0, length, URLSpan::class.java).forEach { span -> builder.makeLinkClickable(span, onClick) }
    return builder.trim()
}

/**
 * Waits for the next pre-draw, when the view has been laid out, so measurement uses real width and
 * text settings. The listener removes itself first so block runs once. Returning true lets the
 * frame draw.
 */
fun TextView.getLineCount(text: String?, block: (Int) -> Unit) {
    this.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                this@getLineCount.viewTreeObserver.removeOnPreDrawListener(this)
                val param = TextMeasurementUtils.TextMeasurementParams.Builder.from(this@getLineCount).build()
                val lines = TextMeasurementUtils.getTextLines(text, param)
                block(lines.size)
                return true
            }
        }
    )
}

/**
 * Mobile-type accounts go through the phone mask, and other accounts are returned raw. A null
 * account yields "".
 */
fun Accounts.getMaskedAccount(): String =
    if (isUserTypeMobile) {
        EditTextUtils.getPhoneMasked(account.orEmpty())
    } else {
        account.orEmpty()
    }

/**
 * Any index outside the list, including a negative one, yields "".
 */
fun List<String>.getOrEmpty(index: Int): String =
    if (index in indices) {
        get(index)
    } else {
        ""
    }

/**
 * Needs at least 10 characters, or substring throws, and characters after the tenth are dropped.
 * For example, "7011234567" becomes "+7 701 123 45 67".
 */
fun String.getPhoneMasked(): String {
    val part1 = this.substring(0, 3)
    val part2 = this.substring(3, 6)
    val part3 = this.substring(6, 8)
    val part4 = this.substring(8, 10)
    return StringBuilder("+7")
        .append(" ")
        .append(part1)
        .append(" ")
        .append(part2)
        .append(" ")
        .append(part3)
        .append(" ")
        .append(part4)
        .toString()
}

/**
 * A repeated parameter keeps only its first value, and a parameter without a value maps to "".
 */
fun String.getQueryMap(): HashMap<String, String> {
    val uri = Uri.parse(this@getQueryMap)
    val map = HashMap<String, String>()
    uri.queryParameterNames.forEach {
        val value = uri.getQueryParameter(it).orEmpty()
        map[it] = value
    }
    return map
}

fun String.getWebViewLink(): String? {
    val url = this@getWebViewLink
    val webViewUri = Uri.parse(url)
    val link = webViewUri.getQueryParameter("url")
    if (link.isNullOrEmpty()) return null
    val builder = link.toUri().buildUpon()
    webViewUri.queryParameterNames.filter {
        it != "url"
    }.forEach {
        val value = webViewUri.getQueryParameter(it)
        builder.appendQueryParameter(it, value)
    }
    return builder.build().toString()
}

fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Unlike getWebViewLink, this keeps the outer link. It adds utm_medium to the outer link only when
 * that link carries a "url" parameter and lacks utm_medium.
 */
fun String.ifWebViewLinkPutSourceParam(mediumParam: NavigationSource): String {
    val url = this@ifWebViewLinkPutSourceParam
    val webViewUri = Uri.parse(url)
    val link = webViewUri.getQueryParameter("url")
    if (link.isNullOrEmpty()) return this
    val builder = this.toUri().buildUpon()
    if (!webViewUri.queryParameterNames.contains("utm_medium")) {
        val mediumParamValue = mediumParam.utmSourceValue
        builder.appendQueryParameter("utm_medium", mediumParamValue)
    }

    return builder.build().toString()
}

/**
 * Compares only the YEAR field against the current time, in the default time zone.
 */
fun Calendar.isCurrentYear(): Boolean {
    val currentCalendar = Calendar.getInstance()
    return currentCalendar.get(Calendar.YEAR) == this.get(Calendar.YEAR)
}

/**
 * Null or empty input gives false.
 */
fun String?.isFttb(): Boolean = this?.firstOrNull() == '0'

/**
 * Both the day of year and the year must match, so the same date in another year is not today.
 */
fun Calendar.isToday(): Boolean {
    val currentCalendar = Calendar.getInstance()
    return currentCalendar.get(Calendar.DAY_OF_YEAR) == this.get(Calendar.DAY_OF_YEAR)
            && currentCalendar.get(Calendar.YEAR) == this.get(Calendar.YEAR)
}

/**
 * Only JSON objects pass, so "[1]" or "42" returns false, as does null.
 */
fun String?.isJSONObjectValid(): Boolean {
    this ?: return false
    try {
        JSONObject(this)
    } catch (e: Exception) {
        return false
    }
    return true
}

/**
 * Requires 13 characters that shrink to 10 when spaces are removed, i.e. exactly three spaces, as
 * in "701 123 45 67".
 */
fun String?.isValidLogin(): Boolean {
    val currentPhone = this
    val replacedPhone = this?.replace(" ", "")
    return !currentPhone.isNullOrEmpty() &&
            currentPhone.length == 13 &&
            replacedPhone != null && replacedPhone.length == 10
}

/**
 * Spacing is ignored here, and the digits must be 10 characters starting with '0'.
 */
fun String?.isValidLoginV2(): Boolean {
    val currentPhone = this
    val replacedPhone = this?.replace(" ", "")
    return !currentPhone.isNullOrEmpty() &&
            replacedPhone != null && replacedPhone.startsWith("0", true) &&
            replacedPhone.length == 10
}

/**
 * Expects the 18-character form "+7 (701) 123-45-67", which becomes "77011234567" (11 characters)
 * once -, +, (, ) and spaces are stripped.
 */
fun String?.isValidPhone(): Boolean {
    val logicPhone = this?.replace("[-+( )]".toRegex(), "")
    Timber.d("LoginData: phone=$logicPhone, size=${logicPhone?.length}")
    val currentPhone = this
    return !currentPhone.isNullOrEmpty() &&
            currentPhone.length == 18 &&
            logicPhone != null && logicPhone.length == 11
}

/**
 * Every "+7" is removed before the separators, so "+7 (701) 123-45-67" becomes "7011234567". The
 * result must be 10 characters and must not start with '0'.
 */
fun String?.isValidPhoneV2(): Boolean {
    val logicPhone = this?.replace("+7", "")?.replace("[-+( )]".toRegex(), "")
    Timber.d("LoginData: phone=$logicPhone, size=${logicPhone?.length}")
    val currentPhone = this
    return !currentPhone.isNullOrEmpty() &&
            logicPhone?.firstOrNull()?.toString() != "0" &&
            logicPhone != null && logicPhone.length == 10
}

/**
 * Applies the same stripping but reports through the callback, and it does not check for a leading
 * zero.
 */
fun String?.isValidPhoneV2(value: (Boolean) -> Unit) {
    val logicPhone = this?.replace("+7", "")?.replace("[-+( )]".toRegex(), "")
    Timber.d("LoginData: phone=$logicPhone, size=${logicPhone?.length}")
    value(!this.isNullOrEmpty() && logicPhone != null && logicPhone.length == 10)
}

/**
 * Rolls the current date back one day, then compares day of year and year.
 */
fun Calendar.isYesterday(): Boolean {
    val currentCalendar = Calendar.getInstance()
    currentCalendar.roll(Calendar.DATE, -1)
    return currentCalendar.get(Calendar.DAY_OF_YEAR) == this.get(Calendar.DAY_OF_YEAR)
            && currentCalendar.get(Calendar.YEAR) == this.get(Calendar.YEAR)
}

/**
 * A sign, or a first digit, opens a run. Digits, '.' and spaces continue it, and any other
 * character closes it. In "Pay 1 500 KZT" the run opens at 4 and the span covers indices 4 to 8. A
 * run still open at the end of the text is never styled.
 */
fun Spannable.makeBiggerSizeForPrice(spanSize: Int) {
    var sizeStart = -1
    forEachIndexed { index, char ->
        if (char == '+' || char == '-' || (char.isDigit() && sizeStart == -1)) {
            sizeStart = index
        } else if (!char.isDigit() && char != '.' && char != ' ' && sizeStart != -1) {
            val sizeSpan: ParcelableSpan = AbsoluteSizeSpan(spanSize)
            val typeBold: ParcelableSpan = StyleSpan(Typeface.BOLD)
            // the span ends one character before the first non-numeric character
            setSpan(sizeSpan, sizeStart, index - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(typeBold, sizeStart, index - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sizeStart = -1
        }
    }
}

/**
 * A null context makes this a no-op.
 */
fun Context?.showToast(message: String) {
    this?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The OK button has no action beyond the dialog's default dismissal, and a null context shows
 * nothing.
 */
fun Context?.showMessageDialog(title: String, message: String) {
    this?.let {
        AlertDialog.Builder(it)
            .setMessage(message)
            .setTitle(title)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create().show()
    }
}

fun Context?.showMessageDialog(message: String) {
    this?.let {
        AlertDialog.Builder(it)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create().show()
    }
}

/**
 * Consecutive mapped values that are equal are emitted only once.
 */
fun <T, R> Flow<T>.mapDistinct(transform: suspend (T) -> R) = map(transform).distinctUntilChanged()

/**
 * Null or blank input skips the block, and the block receives the smart-cast non-null value.
 */
fun String?.notNullNotBlank(block: (value: String) -> Unit) {
    if (isNullOrBlank()) return
    block(this@notNullNotBlank)
}

/**
 * BigDecimal.valueOf goes through the Double's decimal string, so 2.675 rounds half-up to 2.68.
 */
fun Double.roundMoney() = BigDecimal.valueOf(this)
    .setScale(2, RoundingMode.HALF_UP)
    .toDouble()

/**
 * API 33 and later use the typed lookup. Older versions use the untyped call with a safe cast,
 * which yields null on a type mismatch.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> getParcelableExtra(key) as? T
}

/**
 * Returns null for any string Color.parseColor rejects, while "#FF0000" parses.
 */
fun String.parseColorOrNull(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Uses compact mode and returns plain trimmed text with the spans discarded. Null becomes "".
 */
fun String?.parseHtml(): String =
    HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

/**
 * On API 24 and later, the flags are used and the spans are kept. Below that, the flags are
 * ignored and the plain compact result is returned.
 */
fun String?.parseHtml(flags: Int): CharSequence =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.fromHtml(this.orEmpty(), flags)
    } else {
        parseHtml()
    }

fun Intent.putParcelableExtra(name: String, value: Parcelable): Intent = putExtra(name, value)

fun String.replaceHost() = this.replace("myappkz://links.example/", "https://links.example/")
    .replace("myappkz://", "https://links.example/")

/**
 * Only the first element matching predicate is replaced, at the same position. If none matches,
 * target is appended.
 */
fun <T> MutableList<T>.replaceOrAddIf(
    target: T,
    predicate: (T) -> Boolean
) {
    for (i in this.indices) {
        if (predicate(this[i])) {
            this.removeAt(i)
            this.add(i, target)
            return
        }
    }
    this.add(target)
}

/**
 * Hosts with fewer than three dot-separated labels are returned as is, and "m.site.kz" becomes
 * "site.kz".
 */
fun String.toDomainName(): String {
    val url = this@toDomainName
    val parts: List<String> = url.split(".")
    if (parts.size < 3) return this

    return "${parts[parts.size - 2]}.${parts[parts.size - 1]}"
}

/**
 * Every value is added as a Gson string property.
 */
fun HashMap<String, String>.toJSONObject(): JsonObject {
    val json = JsonObject()
    forEach {
        json.addProperty(it.key, it.value)
    }
    return json
}

/**
 * Only spaces are removed, and null or empty input is returned as is.
 */
fun String?.unmaskFttb(): String? =
    if (!isNullOrEmpty()) {
        replace(" ", "")
    } else {
        this
    }

/**
 * Keeps only the digits and drops the first one, so "+7 (701) 123-45-67" becomes "7011234567". The
 * input needs at least one digit, or substring throws.
 */
fun String?.unmaskPhone(): String? =
    if (!isNullOrEmpty()) {
        this.replace("[\\D]".toRegex(), "").substring(1)
    } else {
        this
    }

/**
 * The ClickableSpan takes the URLSpan's range and flags. The URLSpan is removed so that only
 * onClick handles taps.
 */
fun SpannableStringBuilder.makeLinkClickable(span: URLSpan, onClick: (url: String) -> Unit) {
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    val flags = getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            val url = Uri.parse(span.url).toString()
            onClick(url)
        }
    }

    setSpan(clickable, start, end, flags)
    removeSpan(span)
}

/**
 * Same API-level split as the Intent version, applied to a Bundle.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> getParcelable(key) as? T
}
