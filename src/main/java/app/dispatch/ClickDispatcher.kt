/*
 * Handles view clicks through one listener class whose integer kind, fixed at construction,
 * selects both the body and the type the captured target is cast to. Kinds 0 to 3 pass the click
 * to a fragment, an adapter holder or a static helper. Any other kind treats the target as a
 * NavController and runs up-navigation logic that reads the launching activity's intent for the
 * navigation library's deep-link extras. A target of the wrong type fails with ClassCastException
 * only on click.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavGraph
import app.actions.ActionAdapter
import app.screens3.CustomEventAnalytics
import app.screens3.Sim2SimEvent
import app.viewmodel.ViewModelFactory
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld

/**
 * Click listener that runs one of several bodies, chosen by [kind], against the captured [target].
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * This constructor always picks kind 4, which no numbered branch matches, so the NavController
     * reaches the else branch.
     */
    constructor(navController: NavController, configuration: ViewModelFactory) : this(4, navController)

    override fun onClick(p0: View?) { when (kind) {
        // The MYQR_DOWNLOAD event is tracked after onDownloadClick returns, so a download call
        // that throws leaves it unlogged.
        0 -> { val fragment = target as ActionClickWrapper; fragment.onDownloadClick(fragment.downloadTarget); (fragment.analytics.value as CustomEventAnalytics).trackEvent(Sim2SimEvent.MYQR_DOWNLOAD.id) }
        1 -> { (target as ActionAdapter.Holder).onClick.invoke() }
        2 -> { NumbersFragment.onItemClick(target as NumbersFragment, p0) }
        3 -> { DeliveryInfoFragmentOld.onContinueClick(target as DeliveryInfoFragmentOld, p0) }
        // Navigates up, relaunching the deep link task stack when the activity was opened from one
        else -> { val navController = target as NavController
            navController.h()
            // The deep-link handling below runs only when i() returns 1; any other value goes to
            // t() instead.
            if (navController.i() == 1) {
                val activity: Activity? = navController.b
                val extras: Bundle? = activity?.intent?.extras
                // This branch is taken when the launching intent has no deep-link id array,
                // including an activity with no intent extras, because the null-safe chain then
                // yields null.
                if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                    val currentDestination = navController.h()!!
                    var destinationId = currentDestination.h
                    var parent: NavGraph? = currentDestination.b
                    // Climbs from the current destination through each parent. The first parent
                    // whose m differs from the id just left becomes the only destination of a
                    // rebuilt stack; if no parent qualifies, the click ends at the return after
                    // the loop.
                    while (parent != null) {
                        if (parent.m != destinationId) {
                            val args = Bundle()
                            // The launching intent is forwarded under deepLinkIntent only when it
                            // has a data URI; otherwise the relaunch carries an empty argument
                            // bundle.
                            if (activity != null && activity.intent != null && activity.intent.data != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                val graph = navController.m(navController.g)
                                val intent = activity.intent
                                val match = graph.x(com.google.android.gms.internal.play_billing.j(intent), true, graph)
                                if (match?.b != null) {
                                    args.putAll(match.a.f(match.b))
                                }
                            }
                            val builder = NavDeepLinkBuilder(navController)
                            val parentId = parent.h
                            val destinations = builder.d
                            destinations.clear()
                            destinations.add(NavDeepLinkBuilder.a_2(parentId, null))
                            if (builder.c != null) {
                                builder.c()
                            }
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                            builder.a().f()
                            // The handler returns right after, so none of the code for intents
                            // that carry deep-link ids runs.
                            activity?.finish()
                            return
                        }
                        destinationId = parent.h
                        parent = parent.b
                    }
                    return
                }
                // Reaching here means the intent extras hold a deep-link id array, so the non-null
                // assertions below hold; the rebuild is attempted only when navController.f is
                // true.
                if (navController.f) {
                    val intent = activity!!.intent
                    val intentExtras = intent.extras!!
                    val deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    val ids = hf.m_2.g0(deepLinkIds)
                    val deepLinkArgs = intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                    var targetId = (hf.r_2.h0(ids) as Number).toInt()
                    if (deepLinkArgs != null) {
                        hf.r_2.h0(deepLinkArgs)
                    }
                    if (!ids.isEmpty()) {
                        val destination = NavController.e(targetId, navController.j(), null, false)
                        if (destination is NavGraph) {
                            targetId = NavGraph.a_2.a(destination).h
                        }
                        val current = navController.h()
                        if (current != null && targetId == current.h) {
                            val builder = NavDeepLinkBuilder(navController)
                            // The launching intent goes in first and the stored deepLinkExtras are
                            // merged after it, so a key present in both keeps the extras' value.
                            val args = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                            val deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras)
                            }
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                            // Each id is paired with the argument bundle at the same index; a
                            // deepLinkArgs list shorter than ids throws IndexOutOfBoundsException.
                            for ((index, id) in ids.withIndex()) {
                                val destinationArgs = deepLinkArgs?.get(index)
                                builder.d.add(NavDeepLinkBuilder.a_2((id as Number).toInt(), destinationArgs))
                                if (builder.c != null) {
                                    builder.c()
                                }
                            }
                            builder.a().f()
                            activity.finish()
                        }
                    }
                }
            } else {
                navController.t()
            }
        }
    } }
}
