/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The integer
 * passed in picks a branch, and obj is cast to the screen type that branch expects, so a
 * mismatched pair throws ClassCastException on click rather than at construction. Depending on the
 * branch, the click calls a method on that screen, opens the game tabs, posts a delayed task,
 * shows a permission dialog or navigates to a deeplink. Nothing is kept between clicks except the
 * two constructor values.
 */
package game.lottery2

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import addaccount.AddAccountFragment
import app.analytics8.Event
import app.balancetransfer.BalanceTransferFragment
import app.tasks.TaskDispatchRunnable
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import game.screens.GameTabsFragment
import game.ui.start.StartGameFragment
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.game.ui.GameActivity
import my.beeline.hub.ui.common.views.otp.OtpGroupView
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment
import my.beeline.selfservice.ui.verification.NumbersVerificationFragment

// Shared click listener; the action index selects which screen's handler runs.
internal class ActionClickListener(
    private val i: Int,
    private val obj: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                // The exit is reported before the back press, in the same order as the tvExit
                // listener in LotteryBottomSheetFragment.onViewCreated.
                val fragment = obj as LotteryBottomSheetFragment
                fragment.lotteryInteractor.reportExit("LOTTERY")
                fragment.requireActivity().onBackPressed()
            }

            1 -> {
                (obj as OTPActivity).showKeyboard()
            }

            2 -> {
                (obj as MNPDeliveryInfoFragment).onRegionFieldClicked(view)
            }

            3 -> {
                (obj as NumbersVerificationFragment).onConfirmClick(view)
            }

            4 -> {
                val fragment = obj as StartGameFragment
                val callback = fragment.activityCallback
                // With no activity callback nothing is opened, but the prize analytics event below
                // is still tracked.
                if (callback != null) {
                    val tab = fragment.tab
                    // The callback's owner must be a GameActivity; any other owner makes this cast
                    // throw.
                    val activity = callback.owner as GameActivity
                    val tabsFragment: Fragment = GameTabsFragment()
                    val bundle = Bundle()
                    // The tab index reaches GameTabsFragment under the "TAB" key; for example, tab
                    // 2 gives a bundle holding TAB=2.
                    bundle.putInt("TAB", tab)
                    tabsFragment.arguments = bundle
                    activity.openFragment(tabsFragment, true)
                }
                val analytics = fragment.analytics
                analytics.tracker.trackEvent(Event("game_prizes", emptyMap()))
            }

            5 -> {
                // findFocus returns null when no descendant has focus, and then nothing is posted.
                val focusedView = (obj as OtpGroupView).findFocus()
                if (focusedView != null) {
                    val context = focusedView.context
                    // Handler() binds to the current thread's Looper, which is the main thread
                    // here because onClick runs there, so the task runs there about 300 ms later.
                    Handler().postDelayed(TaskDispatchRunnable(context, 1, focusedView), 300L)
                }
            }

            6 -> {
                val fragment = obj as AddAccountFragment
                val activity = fragment.activity
                // The dialog appears only while the fragment is attached and READ_CONTACTS is not
                // yet granted; once it is granted, the click does nothing.
                if (activity != null &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // permissionLauncher must be set before this click, or the non-null assertion
                    // throws NullPointerException.
                    PermissionDialogFactory.getPermissionDialog(
                        resultLauncher = fragment.permissionLauncher!!,
                        activity = fragment.requireActivity(),
                        permission = "android.permission.READ_CONTACTS"
                    )
                }
            }

            else -> {
                // Reached for every index outside 0 to 6; it navigates to a fixed offers deeplink
                // with null as the second argument.
                val fragment = obj as BalanceTransferFragment
                fragment.router.navigateTo(
                    RootDeeplinkScreen("https://offers.example/offers?categoryId=yarkyi", null)
                )
            }
        }
    }
}
