/*
 * Parcelable model of one balance entry that may hold nested child balances of the same type; its
 * helpers turn the raw fields into display text.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcelable
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.BalanceTypeEnums
import java.util.Date

@Parcelize
data class Balance(
    val id : String?,
    val name : String? = null,
    val subTitle: String? = null,
    val currentValue : Value2?,
    val initialValue : Value2?,
    val expirationDate : Date?,
    val isUnlimited : Boolean?,
    val customType: BalanceTypeEnums?,
    val balances: List<Balance>?,
    val icon: String? = null
) : Parcelable {

    fun getBalanceFirst(): Balance? {
        return if (balances != null && !balances.isEmpty()) balances.first() else null
    }

    fun getNameParsedHtml(): String {
        return parseHtml(name)
    }
    /**
     * Joins the current and initial texts, each defaulting to "0": current "5" and initial "10"
     * give "5 / 10", and with no initial value only the current text is returned.
     */
    fun getValueText() : String {
        val value = StringBuilder().apply {
            append(currentValue?.text ?: "0")
            if(initialValue != null) {
                append(" / ")
                append(initialValue.text ?: "0")
            }
        }

        return value.trim().toString()
    }

    fun parseHtml(name : String?) : String {
        // A null name is parsed as empty, so the result is empty; markup is dropped and
        // surrounding whitespace trimmed.
        val document = HtmlCompat.fromHtml(name ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        return document.toString().trim()
    }
}
