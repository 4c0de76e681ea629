/*
 * Hosts child fragments as ViewPager2 pages under a TabLayout, with tab labels taken from a titles
 * list that runs in parallel to the fragment list. The adapter is created in onCreate on the child
 * fragment manager, so setItems and getItem do nothing before then. After that, setItems swaps
 * both lists and rebinds every page. onViewCreated attaches the adapter and a TabLayoutMediator,
 * and onDestroyView detaches both before the view goes away.
 */
package my.beeline.hub.ui.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import my.beeline.hub.databinding.FragmentTabBinding
import my.beeline.hub.utils.autoCleaned

open class TabFragment : BaseFragment() {

    /**
     * Items and titles are matched by page position; a position with no title gets null tab text.
     */
    class TabAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        var items: List<Fragment> = emptyList(),
        var titles: List<String> = emptyList()
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            // Any position outside the list falls back to the first page.
            return if (position in 0..items.lastIndex) items[position] else items[0]
        }

        override fun getItemId(position: Int): Long {
            // A page's id comes from its fragment's hashCode, so the id follows the fragment when
            // the list is reordered.
            return if (position in items.indices) items[position].hashCode().toLong() else super.getItemId(position)
        }

        override fun containsItem(itemId: Long): Boolean {
            // Uses the same hashCode rule as getItemId, so FragmentStateAdapter can tell which
            // saved fragments are still in the current list.
            return items.any { it.hashCode().toLong() == itemId }
        }
    }

    var mBinding: FragmentTabBinding by autoCleaned()

    /**
     * Assigned in onCreate; getItem and setItems check isInitialized before touching it.
     */
    private lateinit var mAdapter: TabAdapter

    /**
     * The mediator and pager are kept only so onDestroyView can undo what onViewCreated set up.
     */
    private var mMediator: TabLayoutMediator? = null

    private var mPager: ViewPager2? = null

    fun getItem(position: Int): Fragment? =
        if (::mAdapter.isInitialized) mAdapter.items.getOrNull(position) else null

    fun hideTabs() {
        mBinding.tabLayout.isVisible = false
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = TabAdapter(childFragmentManager, lifecycle)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTabBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            pager.adapter = mAdapter
            mPager = pager
            mMediator = TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = mAdapter.titles.getOrNull(position)
            }.also { it.attach() }
        }
    }

    @CallSuper
    override fun onDestroyView() {
        // The adapter lives from onCreate and outlives each view, so the mediator is detached and
        // the pager drops the adapter before the view is destroyed.
        mMediator?.detach()
        mMediator = null
        mPager?.adapter = null
        mPager = null
        super.onDestroyView()
    }

    fun setItems(items: List<Fragment>, titles: List<String>) {
        if (::mAdapter.isInitialized) {
            mAdapter.apply {
                this.items = items
                this.titles = titles
                // A full refresh; the attached mediator rebuilds the tabs from the new titles.
                notifyDataSetChanged()
            }
        }
    }

}
