package my.beeline.hub.ui.common.base2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import my.beeline.hub.R
import my.beeline.hub.databinding.DetailContainerBinding

/**
 * Shows one child fragment in fragment_container below a toolbar and takes the YELLOW status bar
 * style.
 */
abstract class DetailsAppFragment(@LayoutRes contentLayoutId: Int = R.layout.detail_container) : AppFragment(contentLayoutId) {

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var binding: DetailContainerBinding

    override val statusBarStyle get() = StatusBarStyle.YELLOW

    open fun fragment(): Fragment = Fragment()

    open fun toolbarTitle() = ""

    override fun onResumeCurrentFragment() {
        super.onResumeCurrentFragment()
        // Runs after this fragment's own style, so a child whose style is not EMPTY overrides
        // YELLOW.
        currentFragment?.onResumeCurrentFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DetailContainerBinding.bind(view)

        // After recreation the child fragment manager restores the earlier child, so a new one is
        // added only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment(), null)
                .commit()
        }

        binding.toolbar.title = toolbarTitle()
        // The toolbar's navigation button triggers the activity's back handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Null if the container holds a fragment that is not an AppFragment, which the
     * default fragment() would be.
     */
    val currentFragment get() = childFragmentManager.findFragmentById(R.id.fragment_container) as? AppFragment
}
