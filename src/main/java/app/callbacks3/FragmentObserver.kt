/*
 * Reacts to LiveData values for three screens, picked by the index given at construction, and
 * casts both the value and the fragment to what that index expects. Index 0 builds the details
 * screen's four tabs from an unhandled event. Index 1 drives the prizes screen through a
 * resource's loading, error and success states. Any other index sends an unhandled string event to
 * a deeplink screen through the Router from Koin.
 */
package app.callbacks3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.callbacks2.UtilityHelpers
import app.callbacks6.ActionObserverFragment
import app.callbacks6.DashboardFragment2
import app.callbacks6.StateObserverFragment
import app.callbacks6.SubscriptionsFragment
import app.di.modules.ResourceMessages
import app.display.DisplayAdapter
import app.display.DisplayItem
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.utils.Event
import app.tabs2.FragmentTabAdapter
import com.google.android.material.tabs.TabLayout
import game.screens.MyPrizesFragment
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.game.GameStatsResponse
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.menu.chat.ui.chat.ChatFragment
import navigation4.Router
import org.koin.android.ext.android.get
import screens.ScreenConfig
import ui.rowholder.CategoryRowViewHolder
import java.util.Calendar
import java.util.TimeZone

class FragmentObserver(private val adapterIndex: Int, private val fragment: Fragment) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (adapterIndex) {
            0 -> {
                val event = value as Event<*>
                // Tabs are built only when getContentIfNotHandled returns non-null content;
                // otherwise the pager is left unchanged.
                if (event.getContentIfNotHandled() != null) {
                    val detailsFragment = fragment
                    val binding = (detailsFragment as DetailsFragment).mBinding

                    // The order of this list sets the tab order, and each title comes from the
                    // resource provider's translate for its key.
                    val fragments = listOf(
                        SubscriptionsFragment() to detailsFragment.getResourceProvider.translate("finance"),
                        StateObserverFragment() to detailsFragment.getResourceProvider.translate("internet"),
                        DashboardFragment2() to detailsFragment.getResourceProvider.translate("calls"),
                        ActionObserverFragment() to detailsFragment.getResourceProvider.translate("sms")
                    )

                    val adapter = FragmentTabAdapter(detailsFragment.childFragmentManager)
                    val tabLayout = binding.tabLayout
                    tabLayout.setTabMode(TabLayout.MODE_AUTO)
                    fragments.forEach { (fragment, title) -> adapter.addFragment(fragment, title) }

                    val viewPager = binding.viewpager
                    viewPager.setAdapter(adapter)
                    // With four pages, a limit of 3 keeps every page alive instead of recreating
                    // it when the user swipes away.
                    viewPager.setOffscreenPageLimit(3)
                    // Tab labels come from the adapter's page titles; the false argument stops the
                    // tabs from being rebuilt when the adapter changes.
                    tabLayout.setupWithViewPager(viewPager, false)
                }
            }
            1 -> {
                val resource = value as Resource<GameStatsResponse>
                val myPrizesFragment = fragment as MyPrizesFragment

                when (resource.status) {
                    Status.LOADING -> {
                        myPrizesFragment.viewModel.handleLoading()
                    }
                    Status.ERROR -> {
                        myPrizesFragment.viewModel.handleError()
                        val context = myPrizesFragment.requireContext()
                        myPrizesFragment.statusStore.reportThrowable(
                            context, ResourceMessages.errorMessage(context, "requireContext(...)", resource),
                            false
                        )
                    }
                    Status.SUCCESS -> {
                        myPrizesFragment.viewModel.handleSuccess()
                        // Progress is set to the prize count, or to 0 when the data or the prize
                        // list is null.
                        myPrizesFragment.prizesApi.setProgress(
                            resource.data?.prizes?.size ?: 0
                        )
                        val list = mutableListOf<DisplayItem>()

                        // A null data or prize list makes this comparison false, so the list is
                        // shown instead of the empty view, with no rows in it.
                        if (resource.data?.prizes?.size == 0) {
                            myPrizesFragment.binding.emptyView.setVisibility(View.VISIBLE)
                            myPrizesFragment.binding.rvPrizes.setVisibility(View.GONE)
                        } else {
                            myPrizesFragment.binding.emptyView.setVisibility(View.GONE)
                            myPrizesFragment.binding.rvPrizes.setVisibility(View.VISIBLE)
                        }


                        resource.data?.prizes?.forEach { action ->
                            val calendar = Calendar.getInstance()
                            // A missing or non-numeric date parses to null and falls back to 0,
                            // the epoch.
                            val time = (action.date ?: "").toLongOrNull()
                            calendar.setTimeInMillis(time ?: 0)
                            // Setting the zone after the time keeps the instant but reads its
                            // fields in GMT. The year compared below is therefore the GMT year,
                            // while the current year comes from a calendar in the default zone.
                            calendar.setTimeZone(TimeZone.getTimeZone("GMT"))
                            // Prizes dated in the current year leave the year out of the pattern;
                            // all others include it.
                            val formatter = if (Calendar.getInstance().get(
                                    Calendar.YEAR
                                ) == calendar.get(Calendar.YEAR)
                            ) {
                                MonthFormat1("dd MMMM · HH:mm")
                            } else {
                                MonthFormat1("dd MMMM yyyy· HH:mm")
                            }
                            val date = formatter.format(calendar.getTime())

                            // A null name or validity text becomes an empty string before being
                            // passed with the newline separator.
                            val concat = UtilityHelpers.concatThree(
                                action.localizedName ?: "", "\n",
                                action.validThroughLocalizedText ?: ""
                            )

                            list.add(CategoryRowViewHolder.CategoryRowItem(date, concat))
                        }
                        // A new adapter is built and set on each success, replacing the previous
                        // list.
                        val categoryAdapter = DisplayAdapter(
                            myPrizesFragment.binding.rvPrizes,
                            ScreenConfig(25),
                            list
                        )
                        myPrizesFragment.binding.rvPrizes.setAdapter(categoryAdapter)
                    }
                    // used as an expression so that the when stays exhaustive
                }.also {  }
            }
            else -> {
                // Only non-null string content triggers navigation; that string is the deeplink
                // handed to RootDeeplinkScreen with null as its second argument.
                val event = value as Event<*>
                (event.getContentIfNotHandled() as String?)?.let {
                    (fragment as ChatFragment).get<Router>().navigate(
                        RootDeeplinkScreen(it, null)
                    )
                }
            }
        }
    }
}
