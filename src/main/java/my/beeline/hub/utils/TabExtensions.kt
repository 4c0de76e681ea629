/*
 * Lets a TabLayout listener be built from up to three optional lambdas; each callback passes the
 * tab to its lambda, and a callback whose lambda is null does nothing.
 */
package my.beeline.hub.utils

import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListener(
    onSelected: ((TabLayout.Tab?) -> Unit)? = null,
    onReselected: ((TabLayout.Tab?) -> Unit)? = null,
    onUnselected: ((TabLayout.Tab?) -> Unit)? = null,
) {
    // Each call adds a new listener, and nothing here removes it.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onSelected?.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            onReselected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            onUnselected?.invoke(tab)
        }
    })
}
