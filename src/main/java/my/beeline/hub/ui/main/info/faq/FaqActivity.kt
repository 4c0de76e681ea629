/*
 * Opens one FAQ entry. It reads the FAQ list and the selected position from the intent, titles the
 * window with that entry's name in the current language, and hands both values to FaqFragment.
 */
package my.beeline.hub.ui.main.info.faq

import android.os.Bundle
import hub.app.ui.screens.main.info.faq.FaqFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.data.models.info.FaqResponse
import my.beeline.hub.utils.LocaleUtils

class FaqActivity : BaseFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val faqList = intent.extras?.getParcelableArrayList<FaqResponse?>("FAQ")
        // If the "POSITION" extra or the extras bundle is missing, the position falls back to
        // index 0.
        val position = intent.extras?.getInt("POSITION") ?: 0
        // If the list, the entry, or the name for LocaleUtils.language is null, the result is
        // null, and that becomes an empty title below.
        val title = faqList?.get(position)?.name?.get(LocaleUtils.language)

        this.title = title ?: ""
        showFragment(FaqFragment().apply {
            this.faqList = faqList
            this.position = position
        })
    }
}
