package mi

import android.view.View
import my.beeline.hub.settings.SettingsApplicationFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog

/** The language row of the application page: the languages to pick from, in a bottom sheet. The int is R8's lambda index. */
class RefreshClickListener(private val fragment: SettingsApplicationFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        RecyclerBottomSheetDialog.newInstance(fragment.viewModel.availableLanguages).show(fragment.parentFragmentManager, "")
    }
}
