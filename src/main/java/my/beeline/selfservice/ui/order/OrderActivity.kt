/*
 * Hosts the order flow: it reads the requested type and order id from the launching intent and
 * shows the matching fragment in its container. Only the order-info type is recognised; it opens
 * NewOrderStatusFragment and switches back handling to plain pop-or-finish. connectListeners
 * attaches listeners to status and message fragments, which route result screens to
 * MessageFragment and a profile link to openProfile. onCreate must read the type and order id
 * before initView, because initView and showOrderStatus use both.
 */
package my.beeline.selfservice.ui.order

import my.beeline.selfservice.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.ui.BaseActivity
import my.beeline.selfservice.ui.message.MessageFragment
import org.koin.android.ext.android.inject
import app.di35.ViewModelModules
import navigation4.LifecycleNavigationObserver

class OrderActivity : BaseActivity() {

    /**
     * Name of the screen to show. It is null when EXTRA_TYPE is missing or unknown, and then
     * initView shows nothing.
     */
    private var type: String? = null
    private var orderId: String? = null

    private val preferences by inject<SelfServicePreferences>()

    /**
     * Only showOrderStatus sets this. While it is false, back presses go to onCancelClicked
     * instead of popping or finishing.
     */
    private var isClosingWithoutAlertEnabled: Boolean = false

    private fun initView() {
        when(type) {
            "ORDER_INFO" -> showOrderStatus()
        }
    }

    private fun setType() {
        // "TYPE_ORDER_INFO" maps to "ORDER_INFO"; any other value, a missing extra or a null
        // intent gives null.
        type = when(intent?.getStringExtra("EXTRA_TYPE")) {
            "TYPE_ORDER_INFO" -> "ORDER_INFO"
            else -> null
        }
    }

    private fun showOrderStatus() {
        isClosingWithoutAlertEnabled = true
        showFragment(R.id.container, NewOrderStatusFragment.newInstance(orderId))
    }

    //region listeners
    private var orderStatusScreenListener =
        object : OrderStatusFragment.Listener {
            override fun onInfoExist() {
            }

            override fun onInfoNotExist() {
            }

            override fun onResultScreen(screen: MessageScreen) {
                showResult(screen)
            }

            override fun onBackClicked() {
                onBackPressed()
            }
        }

    private fun showResult(resultScreen: MessageScreen) {
        showFragment(R.id.container, MessageFragment.newInstance(resultScreen))
    }

    private var messageScreenListener =
        object : MessageFragment.Listener {
            override fun handleAction(action: ActionButton, screen: MessageScreen?) {
                // Only this profile URL is acted on; other action URLs are ignored.
                when (action.url) {
                    "https://bee.gg/profile" -> openProfile()
                }
            }
        }

    /**
     * Picks the listener by fragment type; other fragment types get none.
     */
    fun connectListeners(fragment: Fragment) {
        when (fragment) {
            is MessageFragment -> fragment.listener = messageScreenListener
            is OrderStatusFragment -> fragment.listener = orderStatusScreenListener
        }
    }
    //endregion

    override fun onBackPressed() {
        // super.onBackPressed runs first, and then the entry count decides the rest: with 2
        // back-stack entries one is popped, and with 1 or 0 the activity finishes.
        super.onBackPressed()
        if (isClosingWithoutAlertEnabled)
            if (supportFragmentManager.backStackEntryCount > 1)
                supportFragmentManager.popBackStack()
            else finish()
        else onCancelClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order status page opens its deeplinks through navigation4's router (as JoinToBeelineActivity binds it).
        lifecycle.addObserver(LifecycleNavigationObserver(this))
        setContentView(R.layout.act_container)
        ViewModelModules.init()

        setType()
        // Recorded on every creation, whatever type was requested.
        preferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED")
        orderId = intent?.getStringExtra("orderId")

        // Runs last so that type and orderId are already set when showOrderStatus passes orderId
        // to the fragment.
        initView()
    }
}
