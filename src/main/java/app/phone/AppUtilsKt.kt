/*
 * Top-level helpers shared across the app, grouped by the data they touch. Phone strings are
 * stripped, checked and regrouped. URLs have their query rebuilt, tagged with utm values or
 * unwrapped from a "url" parameter. Amounts are rounded and formatted, and fragments get
 * lifecycle-bound flow collection and simple dialogs. The helpers keep no state; the one link
 * between them is addUtmParams, which reduces a host with extractDomain and tags the link only
 * when that domain is in DomainFilter.allowedDomains.
 */
@file:JvmName("AppUtilsKt")

package app.phone

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.callbacks2.UtilityHelpers
import app.formatting.TextFormatter
import app.ui.fragment.FragmentLifecycleProperty
import app.ui.fragment.FragmentViewLifecycleObserver
import android.app.Activity
import com.google.gson.JsonObject
import download.DomainFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import my.beeline.hub.R
import my.beeline.hub.data.NavigationSource
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Strips every non-digit, then drops the first remaining character, so "+7 (701) 234-56-78"
 * becomes "77012345678" and then "7012345678"; null and empty strings come back unchanged.
 */
fun String?.toPhoneDigits(): String? =
    if (this != null && isNotEmpty()) {
        val pattern = Pattern.compile("[\\D]")
        val matcher = pattern.matcher(this)
        matcher.replaceAll("").substring(1)
    } else {
        this
    }

/**
 * An account number shown as "+7 (701) 234 56 78": the last ten digits, grouped; anything with
 * fewer than ten digits comes back unchanged.
 */
fun String.pretty(): String {
    val d = filter { it.isDigit() }.takeLast(10)
    return if (d.length < 10) this else "+7 (${d.take(3)}) ${d.substring(3, 6)} ${d.substring(6, 8)} ${d.substring(8)}"
}

fun Uri.addUtmParams(mediumParam: NavigationSource): Uri {
    // Opaque URIs such as mailto: have no hierarchical query to rebuild and are returned
    // untouched.
    if (isOpaque) return this

    // The query is cleared and every original parameter is appended again afterwards, so any utm
    // values added below come ahead of the originals; a name that occurs several times comes back
    // once, with its first value.
    val builder = buildUpon().clearQuery()

    val host = this.host
    val hostDomain = host?.let { extractDomain(it) }

    // Only hosts whose last two labels are listed in DomainFilter.allowedDomains are tagged, and
    // each tag is added only when the link lacks it, so values already in the link are kept.
    return if (hostDomain != null && DomainFilter.allowedDomains.contains(hostDomain)) {
        if (!queryParameterNames.contains("utm_source")) {
            builder.appendQueryParameter("utm_source", "example_app")
        }

        if (!queryParameterNames.contains("utm_medium")) {
            builder.appendQueryParameter("utm_medium", mediumParam.utmSourceValue)
        }

        if (!queryParameterNames.contains("isFrame")) {
            builder.appendQueryParameter("isFrame", "true")
        }

        for (param in queryParameterNames) {
            builder.appendQueryParameter(param, getQueryParameter(param))
        }

        builder.build()
    } else {
        for (param in queryParameterNames) {
            builder.appendQueryParameter(param, getQueryParameter(param))
        }

        builder.build()
    }
}

/**
 * A null amount shows as "0 ₸"; any other string is used verbatim, so "150" gives "150 ₸".
 */
fun formatTenge(tenge: String?) = "${if (tenge != null) tenge else 0} ₸"

/**
 * The property is registered through an observer on the fragment's own lifecycle; the cast only
 * widens the type parameter, which is erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.observeLifecycle() = FragmentLifecycleProperty<T>().also {
    lifecycle.addObserver(FragmentViewLifecycleObserver(it as FragmentLifecycleProperty<Any>, this))
}

/**
 * Collection runs only while the view lifecycle is at least STARTED, restarts on each return to
 * STARTED and ends with the view's scope; viewLifecycleOwner exists only once the fragment has a
 * view, so call this from onViewCreated or later.
 */
fun <T> Fragment.collectInViewLifecycle(flow: Flow<T>, collector: suspend (value: T) -> Unit) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach(collector)
        .launchIn(viewLifecycleOwner.lifecycleScope)
}


/**
 * The product is truncated, not rounded: 3 dp at density 2.625 gives 7.875 and so 7 px. Without a
 * context the dp value is returned as is.
 */
fun Context?.dpToPx(dp: Int): Int =
    if (this != null) {
        (dp * resources.displayMetrics.density).toInt()
    } else {
        dp
    }

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setPortraitOrientation() {
    // On API level 26 the orientation is left unspecified instead of being locked to portrait.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * The pattern asks for two fixed decimals and grouped thousands; if formatting throws, the plain
 * text of the Double is returned instead.
 */
fun Double.formatAmount(): String {
    val anotherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    val decimalFormat: NumberFormat = UtilityHelpers.createDecimalFormat(
        anotherSymbols,
        '.',
        ' ',
        "###,###,##0.00",
        anotherSymbols
    )
    return try {
        decimalFormat.format(this)
    } catch (e: Exception) {
        String.format("%s", this)
    }
}

/**
 * Each URLSpan is swapped for a UrlClickSpan over the same range with the same flags, so links
 * keep their place but report clicks to onUrlClick; the result is trimmed with its spans kept.
 */
fun CharSequence.replaceUrlSpans(onUrlClick: (String) -> Unit): CharSequence {
    return SpannableStringBuilder(this).also { s ->
        (s.getSpans(0, length, URLSpan::class.java))
            .iterator()
            .forEach { span: URLSpan ->
                s.setSpan(
                    UrlClickSpan(span, onUrlClick),
                    s.getSpanStart(span),
                    s.getSpanEnd(span),
                    s.getSpanFlags(span)
                )
                // The original is removed only after its start, end and flags have been read for
                // the replacement.
                s.removeSpan(span)
            }
    }.trim()
}

/**
 * A key present without a value maps to an empty string; for a repeated key only the first value
 * is kept.
 */
fun String.parseQueryParams(): HashMap<String, String> {
    val uri = Uri.parse(this)
    return HashMap<String, String>().also {
        uri.queryParameterNames.forEach { key ->
            it[key] = uri.getQueryParameter(key) ?: ""
        }
    }
}

fun String.extractUrlParam(): String? {
    val uri = Uri.parse(this)
    val modifyUrl = uri.getQueryParameter("url")
    return if (modifyUrl?.isEmpty() != false) {
        null
    } else {
        Uri.parse(modifyUrl).buildUpon()
            .also {
                uri.queryParameterNames
                    .filter { key -> key != "url" }
                    .forEach { key -> it.appendQueryParameter(key, uri.getQueryParameter(key)) }
            }
            .build().toString()
    }
}

fun View.hideKeyboard() {
    // The as? cast yields null when there is no context or no InputMethodManager, and then nothing
    // happens; the window token selects which window's keyboard closes.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Adds utm_medium to the outer link, not the wrapped one, and only when a non-empty "url"
 * parameter exists and utm_medium is absent; otherwise the string is returned unchanged.
 */
fun String.addUtmMedium(mediumParam: NavigationSource): String {
    val uri = Uri.parse(this)
    val modifyUrl = uri.getQueryParameter("url")
    return if (modifyUrl?.isEmpty() != false) {
        this
    } else {
        val builder = uri.buildUpon()
        if (!uri.queryParameterNames.contains("utm_medium")) {
            builder.appendQueryParameter("utm_medium", mediumParam.utmSourceValue)
        }
        builder.build().toString()
    }
}

/**
 * Both day of year and year must match the current time, so the same date in another year is not
 * today.
 */
fun Calendar.isToday(): Boolean = Calendar.getInstance().run {
    get(Calendar.DAY_OF_YEAR) == this@isToday.get(Calendar.DAY_OF_YEAR) &&
        get(Calendar.YEAR) == this@isToday.get(Calendar.YEAR)
}

// 13 characters with spaces, 10 once the spaces are removed
fun String?.isValidFormattedNumber(): Boolean {
    // Only spaces are removed, so "701 234 56 78" passes with three spaces, while any other
    // separator still counts toward the ten.
    val withoutSpaces = this?.replace(" ", "")
    return !isNullOrEmpty() && length == 13 && withoutSpaces != null && withoutSpaces.length == 10
}

// 18 characters as typed, 11 once separators and brackets are removed
fun String?.isValidFormattedPhone(): Boolean {
    // Removes '-', '+', '(', ')' and spaces: "+7 (701) 234-56-78" is 18 characters and leaves the
    // 11 digits "77012345678". The stripped value is logged before the check.
    val digits = this?.let { Pattern.compile("[-+( )]").matcher(it).replaceAll("") }
    AppLogger.log("LoginData: phone=$digits, size=${digits?.length}")
    return !isNullOrEmpty() && length == 18 && digits != null && digits.length == 11
}

// 10 digits after the "+7" prefix, not starting with 0
fun String?.isValidLocalPhone(): Boolean {
    // Every "+7" is removed before the separators, so "+7 (701) 234-56-78" leaves "7012345678"; a
    // leading zero is caught by comparing the first character's text with "0".
    val withoutCode = this?.replace("+7", "")
    val digits = withoutCode?.let { Pattern.compile("[-+( )]").matcher(it).replaceAll("") }
    AppLogger.log("LoginData: phone=$digits, size=${digits?.length}")
    return !isNullOrEmpty() && digits?.firstOrNull().toString() != "0" &&
        digits != null && digits.length == 10
}

/**
 * Calendar.add rolls over month and year, so on the first day of a year the last day of the
 * previous year counts as yesterday.
 */
fun Calendar.isYesterday(): Boolean = Calendar.getInstance().apply {
    add(Calendar.DAY_OF_MONTH, -1)
}.run {
    get(Calendar.DAY_OF_YEAR) == this@isYesterday.get(Calendar.DAY_OF_YEAR) &&
        get(Calendar.YEAR) == this@isYesterday.get(Calendar.YEAR)
}

/**
 * A null string is formatted as empty, and whitespace around the formatted result is trimmed.
 */
fun String?.trimSpaces(): String = TextFormatter.format(
    63, this ?: ""
).toString().trim()

fun Intent.putParcelableExtra(key: String?, value: Parcelable) {
    putExtra(key, value)
}

fun String.toHttpsLink(): String {
    return replace("exampleapp://short.example/", "https://short.example/")
        .replace("exampleapp://", "https://short.example/")
}

/**
 * BigDecimal.valueOf works from the shortest decimal text of the Double, so 2.675 rounds half up
 * to 2.68 rather than by its slightly smaller binary value.
 */
fun Double.roundToCents(): Double {
    val bigDecimal = BigDecimal.valueOf(this)
    return bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * Nothing is shown without a context; the dismiss listener receives the context and the
 * finishOnDismiss flag.
 */
fun showAlertDialog(context: Context?, message: String, finishOnDismiss: Boolean) {
    if (context != null) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok, AlertOkListener())
            .setOnDismissListener(DismissFinishListener(context, finishOnDismiss))
            .create()
            .show()
    }
}

fun showTitledDialog(context: Context?, title: String, message: String) {
    if (context != null) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok, TitledOkListener())
            .setOnDismissListener(EmptyDismissListener())
            .create()
            .show()
    }
}

/**
 * Without a context the message is dropped.
 */
fun showToast(context: Context?, message: String) {
    if (context != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Keeps the last two labels of a host with three or more labels, so "m.shop.example.kz" gives
 * "example.kz"; shorter hosts such as "example.kz" or "localhost" are returned whole.
 */
fun extractDomain(host: String): String {
    val parts = host.split(".")
    return if (parts.size < 3) {
        host
    } else {
        parts[parts.size - 2] + "." + parts[parts.size - 1]
    }
}

/**
 * Each entry becomes a string property under the same key.
 */
fun HashMap<String, String>.toJsonObject(): JsonObject {
    val result = JsonObject()
    forEach { (key, value) ->
        result.addProperty(key, value)
    }
    return result
}
