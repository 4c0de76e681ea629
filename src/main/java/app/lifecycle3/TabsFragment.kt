/*
 * Shows child fragments in a swipeable pager with a matching tab strip. onCreate builds the
 * adapter on the child fragment manager with empty lists, and onCreateView inflates and binds the
 * layout. onViewCreated then gives the adapter to the pager and attaches a mediator that labels
 * each tab from the adapter's titles. Callers fill the pager through updateTabs, which replaces
 * both lists and refreshes the adapter.
 */
package app.lifecycle3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import my.beeline.hub.databinding.FragmentTabBinding
import app.phone.observeLifecycle
import localization.Translator
import my.beeline.hub.R
import org.koin.android.ext.android.getKoin

open class TabsFragment : Fragment() {

    /**
     * Resolved from Koin on first access, under a lock so that concurrent first reads share one
     * instance.
     */
    protected val viewModel: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Translator::class, null, null)
    }
    var mBinding: FragmentTabBinding by observeLifecycle<FragmentTabBinding>()
    lateinit var mAdapter: TabsAdapter

    class TabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        lateinit var fragments: List<Fragment>
        lateinit var titles: List<String>

        // Positions outside the list fall back to the first fragment.
        override fun createFragment(position: Int): Fragment {
            return if (position in fragments.indices) {
                fragments[position]
            } else {
                fragments[0]
            }
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Item ids come from each fragment's hashCode, and containsItem checks the current list
         * against the same values, so FragmentStateAdapter can tell which kept fragments still
         * belong after updateTabs replaces the list.
         */
        override fun getItemId(position: Int): Long {
            return if (position in fragments.indices) fragments[position].hashCode().toLong() else super.getItemId(position)
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = TabsAdapter(childFragmentManager, lifecycle).apply {
            fragments = emptyList()
            titles = emptyList()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_tab, container, false)
        val binding = FragmentTabBinding.bind(root)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = mBinding
        binding.pager.adapter = mAdapter

        // Titles are read by pager position, so titles needs at least as many entries as
        // fragments.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = mAdapter.titles[position]
        }.attach()
    }

    fun updateTabs(fragments: List<Fragment>, titles: List<String>) {
        // Until onCreate has run there is no adapter, so calls made earlier are dropped rather
        // than stored.
        if (::mAdapter.isInitialized) {
            mAdapter.fragments = fragments
            mAdapter.titles = titles
            mAdapter.notifyDataSetChanged()
        }
    }
}
