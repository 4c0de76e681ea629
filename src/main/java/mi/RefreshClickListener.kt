package mi

import android.view.View
import my.beeline.hub.settings.SettingsApplicationFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.ChooseLangBottomSheetDialog
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerItems

/**
 * The language row of the application page: the languages to pick from, in the language sheet,
 * whose pick comes back as the page's fragment result. The int is R8's lambda index.
 */
class RefreshClickListener(private val fragment: SettingsApplicationFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        ChooseLangBottomSheetDialog.newInstance(
            RecyclerItems.LangList(fragment.viewModel.availableLanguages),
            fragment.localizationManager.getString("lang_header")
        ).show(fragment.parentFragmentManager, "")
    }
}
