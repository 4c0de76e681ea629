/*
 * Hosts the Compose DeliveryScreen inside a fragment. It passes the screen a Koin-provided view
 * model, the navigation controller, and a callback that opens a region picker. The city picked in
 * that picker is handed back to the view model through setCity.
 */
package my.beeline.selfservice.ui.new_.welrenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryScreenFragment : Fragment() {

    /**
     * The view model is created lazily on first access and belongs to this fragment.
     */
    private val vm by viewModel<NewDeliveryInfoViewModel>()
    private var regionsDialog: DialogBottomDictionaryRecycler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            DeliveryScreen(vm, findNavController()) { showRegionSelector(it) }
        }
    }

    /**
     * Each call builds a new dialog and replaces the stored reference. The dialog is shown on the
     * child fragment manager with no tag.
     */
    private fun showRegionSelector(regions: List<Dictionary>) {
        regionsDialog = getDictionarySelectorBottomSheet(
            requireActivity(),
            regions,
            true
        ) { city -> vm.setCity(city) }
        regionsDialog?.show(childFragmentManager, null)
    }
}
