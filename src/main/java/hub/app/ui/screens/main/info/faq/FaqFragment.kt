package hub.app.ui.screens.main.info.faq

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.info.FaqResponse
import my.beeline.hub.utils.LocaleUtils

/**
 * Shows the questions of the FAQ entry at [position] of [faqList] (both set by `FaqActivity`
 * before the fragment is shown): each question's name with its answer below, in the device
 * language. A missing list or entry shows an empty page.
 */
class FaqFragment : Fragment() {

    var faqList: ArrayList<FaqResponse?>? = null
    var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val language = LocaleUtils.language
        faqList?.getOrNull(position)?.faqQuestions?.forEach { question ->
            column.addView(TextView(context).apply {
                text = question.name?.get(language).orEmpty()
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, padding, 0, padding / 2)
            })
            column.addView(TextView(context).apply {
                text = question.content?.get(language).orEmpty()
            })
        }
        return ScrollView(context).apply { addView(column) }
    }
}
