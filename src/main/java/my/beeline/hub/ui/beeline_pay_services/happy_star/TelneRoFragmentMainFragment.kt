/*
 * Shows a category page and a tickets page in a tabbed pager, and reports the screen to analytics
 * each time its view is created. A caller may store a starting page before the view exists.
 * onViewCreated applies that page after attaching the adapter, then links the tabs to the pager
 * and names them.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import my.beeline.hub.R
import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.databinding.FragmentTelneRoMainBinding
import my.beeline.hub.ui.beeline_pay_services.happy_star.category.TelneRoCategoryFragment
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsFragment
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class TelneRoFragmentMainFragment : BaseFragment() {

	/**
	 * Serves pre-built fragments by position. With this behavior flag, only the visible page is
	 * resumed.
	 */
	class SimplePagerAdapter(fm: FragmentManager,
							 private val items: List<Fragment>)
		: FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		override fun getCount(): Int {
			return items.size
		}

		override fun getItem(position: Int): Fragment {
			return items[position]
		}
	}

	private val analytics : TelneRoAnalytics by inject()

	/**
	 * Renames the generated setter on the JVM so it does not clash with the explicit
	 * setCurrentPage(Int), which has the same signature.
	 */
	@set:JvmName("setCurrentPageValue")
	var currentPage = 0
	private val fragments = listOf(TelneRoCategoryFragment(), TelneRoTicketsFragment())
	private var binding by autoCleaned<FragmentTelneRoMainBinding>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentTelneRoMainBinding.inflate(inflater, container, false)
		analytics.reportCurrentScreen()
		this.binding = binding
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.pager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
		// Page 0 is already the pager's default, so only a positive value is applied, and only
		// once the adapter is set.
		if (currentPage > 0 && currentPage <= fragments.size) {
			binding.pager.currentItem = currentPage
		}
		binding.tabLayout.setupWithViewPager(binding.pager)
		// Titles are set after setupWithViewPager, because that call rebuilds the tabs from the
		// adapter and would replace earlier text.
		binding.tabLayout.getTabAt(0)?.setText(R.string.all)
		binding.tabLayout.getTabAt(1)?.setText(R.string.tickets)
	}

	fun setCurrentPage(page : Int){
		currentPage = page
	}
}
