package backstack

import androidx.fragment.app.FragmentManager
import my.beeline.hub.R
import my.beeline.hub.ui.AppActivity
import my.beeline.hub.ui.common.base2.AppFragment

/**
 * On each back stack change, the fragment now current in the activity's container reapplies its
 * status bar style ([AppFragment.onResumeCurrentFragment]); onViewCreated does not run on return.
 */
class BackStackChangeListener(private val activity: AppActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_container_id) as? AppFragment)
            ?.onResumeCurrentFragment()
    }
}
