package my.beeline.hub.ui.tariff.component

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.utils.getClickable

// The expanded accordeon's body view: the package's link TextView.
internal object AccordeonViewFactory {
    val factory: (Context) -> TextView = LinkTextViewFactory
}

// Shows the accordeon's HTML content; a tapped link goes to onClick.
internal class AccordeonViewUpdater(
    private val accordeon: Accordeon,
    private val onClick: (String) -> Unit,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = HtmlCompat.fromHtml(accordeon.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            .getClickable(onClick)
    }
}
