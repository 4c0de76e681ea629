/*
 * Shows roaming countries in a bottom sheet that opens fully expanded and fills the screen between
 * the status and navigation bars. create stores a RoamingCountries object in the arguments.
 * onViewCreated reads it back and either shows an empty-list message or builds a ConcatAdapter
 * that puts a header before each group's countries. A one-shot global layout listener sizes the
 * sheet after the dialog has laid out. The connect button does nothing until
 * setOnConnectButtonListener supplies a callback.
 */
package my.beeline.hub.ui.roaming.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.databinding.DialogRoamingCountriesBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

/**
 * Bundle key shared by create and onViewCreated for the serialized country list.
 */
const val ROAMING_COUNTRIES = "roamingCountries"

@StabilityInferred(parameters = 0)
class RoamingCountriesDialog: BottomSheetDialogFragment() {
    private val bindingHolder = autoCleaned<DialogRoamingCountriesBinding>()
    private var mBinding by bindingHolder
    /**
     * The root view is kept so that onDestroyView can reach its ViewTreeObserver and remove the
     * layout listener.
     */
    var contentView: View? = null
    /**
     * This is held only in a field and not in the arguments, so it is not restored if the system
     * recreates the fragment.
     */
    private var onConnectButtonListener: (() -> Unit)? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val localizationManager: LocalizationManager by inject()

    companion object {
        // A null value is stored as null, and onViewCreated then skips the list setup, leaving the
        // list and empty views at their layout defaults.
        fun create(roamingCountries: RoamingCountries?): RoamingCountriesDialog {
            return RoamingCountriesDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ROAMING_COUNTRIES, roamingCountries)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogRoamingCountriesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // This covers the case where the view is torn down before the first layout pass has run
        // the listener, which otherwise removes itself.
        layoutListener?.let { contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    @Suppress("WRONG_CONSTANT")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so that the sizing runs once, because changing
                // the sheet's layoutParams below triggers another layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Expanding the sheet keeps it from stopping at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Sheet height is the window height minus the system bars
                val windowHeight = activity?.window?.decorView?.measuredHeight
                var navigationBarHeight = 0
                var statusBarHeight = 0

                // Both heights are looked up by name in the platform's dimens. getIdentifier
                // returns 0 when a name is missing, and the matching height then stays 0.
                val navBarResourceId = requireContext().resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val statusBarResourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen" , "android")

                if(navBarResourceId > 0) navigationBarHeight =
                    requireContext().resources.getDimensionPixelSize(navBarResourceId)
                if(statusBarResourceId > 0) statusBarHeight =
                    requireContext().resources.getDimensionPixelSize(statusBarResourceId)

                val layoutParams = bottomSheet.layoutParams
                // For example, a 2400 px decor view with a 126 px navigation bar and a 63 px
                // status bar gives a 2211 px sheet; a null measured height counts as 0.
                layoutParams.height = (windowHeight ?: 0) - navigationBarHeight - statusBarHeight
                bottomSheet.layoutParams = layoutParams
            }
        }.also { layoutListener = it })

        contentView = view

        arguments?.run {
            // A missing key also yields null here, and the let below then skips the setup.
            val roamingCountries = getSerializable(ROAMING_COUNTRIES) as RoamingCountries?
            with(mBinding){
                roamingCountries?.let {
                    // An empty group list shows the error texts set further down in place of the
                    // recycler.
                    if (roamingCountries.list.isEmpty()) {
                        emptyListLayout.visibility = View.VISIBLE
                        countriesRecyclerView.visibility = View.GONE
                    } else {
                        emptyListLayout.visibility = View.GONE
                        countriesRecyclerView.visibility = View.VISIBLE
                        countriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                        val adapters = arrayListOf<RecyclerView.Adapter<*>>()
                        // Each group adds a header and then its countries. With group A of 3
                        // countries and group B of 2, positions are 0 header A, 1–3 A's countries,
                        // 4 header B, 5–6 B's countries.
                        roamingCountries.list.forEach {
                            adapters.add(CountriesHeaderAdapter(it.title))
                            adapters.add(CountriesAdapter(it.countries))
                        }
                        countriesRecyclerView.adapter = ConcatAdapter(adapters)
                    }
                }
            }
        }

        with(mBinding){
            closeButton.setOnClickListener { dismiss() }
            connectButton.setOnClickListener { onConnectButtonListener?.invoke() }
            // These texts are set on every view creation, even when the empty-list layout stays
            // hidden.
            emptyListTitle.text = localizationManager.getString("loading.countries_list.failed")
            emptyListDescr.text = localizationManager.getString("error.countries_list.caught")
        }
    }

    /**
     * The connect button reads this field on each click, so the callback can be set before or
     * after the view is created.
     */
    fun setOnConnectButtonListener(l: () -> Unit){
        onConnectButtonListener = l
    }
}
