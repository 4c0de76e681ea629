/*
 * Bottom sheet that lists roaming countries grouped under headings, read from a serialized
 * RoamingCountries argument, or shows an error block when no groups arrive. Once the view is first
 * laid out, a one-shot layout listener expands the sheet and sizes it to the decor view height
 * minus the system status and navigation bar heights. Each group becomes a header adapter followed
 * by a country adapter, and ConcatAdapter chains them in order into one recycler view. The close
 * and connect buttons both just dismiss the sheet.
 */
package app.ui.clicks

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.DialogRoamingCountriesBinding
import app.phone.observeLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.offers.RoamingCountries
import org.koin.android.ext.android.inject

class RoamingCountriesDialog : BottomSheetDialogFragment() {

    companion object
    var dialogHolder: (() -> Unit)? = null

    var contentView: View? = null

    private var mBinding: DialogRoamingCountriesBinding by observeLifecycle()

    private val localizer by inject<Translator>()

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-width bottom sheet style with no title bar before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FullWidthBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogRoamingCountriesBinding.inflate(inflater, container, false)
        // Stored so onViewCreated can reach the views after inflation.
        mBinding = binding

        return binding.root
    }

    override fun onDestroyView() {
        contentView?.apply {
            // Removes the layout listener in case it never fired, so it does not stay registered
            // on a destroyed view.
            layoutListener?.let { viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            @SuppressLint("InternalInsetResource")
            override fun onGlobalLayout() {
                // Unregisters itself at once, so the expand and resize run only on the first
                // layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // forces the bottom sheet to be fully expanded
                val bottomSheetDialog = dialog as BottomSheetDialog

                // The sheet's container frame from the Material bottom sheet; its behavior and
                // height are changed below.
                val child = (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)!!
                val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(child)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                // bottom sheet height: screen height minus navigation and status bars
                var screenHeight = 0
                // screenHeight stays 0 unless an activity, window and decor view are all present.
                val activity: Activity? = activity
                if (activity != null) {
                    val window: Window? = activity.window
                    if (window != null) {
                        val decorView: View? = window.decorView
                        if (decorView != null) screenHeight = decorView.measuredHeight
                    }
                }
                var navigationBarHeight = 0
                val navigationBarHeightResourceId: Int = requireContext().getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android")
                // A zero identifier means the system dimension was not found, so that bar is then
                // not subtracted.
                if (navigationBarHeightResourceId > 0) {
                    navigationBarHeight =
                        requireContext().getResources().getDimensionPixelSize(navigationBarHeightResourceId)
                }
                var statusBarHeight = 0
                val statusBarHeightResourceId: Int = requireContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android")
                if (statusBarHeightResourceId > 0) {
                    statusBarHeight = requireContext().getResources().getDimensionPixelSize(statusBarHeightResourceId)
                }
                val layoutParams = child.layoutParams
                // For example, decor height 2400, navigation bar 126 and status bar 63 give a
                // sheet height of 2211 pixels.
                layoutParams.height = (screenHeight - navigationBarHeight - statusBarHeight)
                child.setLayoutParams(layoutParams)
            }
        }.also { layoutListener = it })
        // Kept so onDestroyView can reach the same view tree observer.
        contentView = view

        // With no arguments, neither the list nor the empty block changes visibility, so both keep
        // their layout defaults.
        arguments?.let { args ->
            val countries: RoamingCountries =
                args.getSerializable("roamingCountries") as RoamingCountries
            mBinding.apply {
                val list = countries.list
                // A null or empty group list takes the error branch.
                if (!list.isNullOrEmpty()) {
                    emptyListLayout.isVisible = false
                    countriesRecyclerView.isVisible = true
                    countriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                    val adapters: MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = mutableListOf()
                    // Header then countries for each group, so a heading always comes just before
                    // its names; two groups of 3 and 2 countries give 1+3+1+2 = 7 rows.
                    countries.list?.forEach {
                        val titleAdapter = CountriesTitleAdapter(it.title)
                        val countriesAdapter = CountriesAdapter(it.countries)
                        adapters.add(titleAdapter)
                        adapters.add(countriesAdapter)
                    }
                    countriesRecyclerView.adapter = ConcatAdapter(adapters)
                } else {
                    emptyListLayout.isVisible = true
                    countriesRecyclerView.isVisible = false
                }
            }
        }

        // Both buttons only dismiss the sheet; neither passes anything back.
        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
        mBinding.connectButton.setOnClickListener {
            dismiss()
        }

        // Error texts are set on every call, whether or not the empty block is visible.
        mBinding.emptyListTitle.text = localizer.translate("loading.countries_list.failed")
        mBinding.emptyListDescr.text = localizer.translate("error.countries_list.caught")
    }
}
