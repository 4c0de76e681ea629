/*
 * Starts the join-to-Beeline flow: on creation it initializes the view-model modules, binds a new
 * Navigator to the injected ChatSession, sets the layout, then picks a navigation graph from the
 * "EXTRA_TYPE" intent extra. Each recognized extra value also sets the smart-SIM preference and
 * the analytics delivery type before its graph is applied. A missing or unrecognized extra matches
 * no branch, so this code sets no graph and changes neither flag.
 */
package my.beeline.selfservice.ui

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import app.di35.ViewModelModules
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.R
import navigation4.ChatSession
import navigation4.Navigator
import org.koin.android.ext.android.inject

class JoinToBeelineActivity : AppCompatActivity() {

    private val navigatorHolder: ChatSession by inject()
    private val preferences: SelfServicePreferences by inject()
    private val selfServicesAnalytics: AnalyticsTracker by inject()
    private fun createNavigator(): Navigator {
        return Navigator(this, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelModules.init()
        navigatorHolder.bind(createNavigator())
        setContentView(R.layout.activity_join_to_beeline)

        // findNavController looks up the nav host inside the content view, so this call must come
        // after setContentView or the lookup fails.
        val navController = findNavController(R.id.nav_host_fragment)
        val extra = intent.extras?.get("EXTRA_TYPE")

        when (extra) {
            "number_purchase" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_new_sim)
                // The same new-SIM graph serves both purchase paths, and only the start
                // destination differs: the code-pay screen here and the QR-pay screen in the next
                // branch.
                navGraph.setStartDestination(R.id.nav_services_new_code_pay)
                preferences.isSmartSim = false
                selfServicesAnalytics.deliveryType = null
                navController.setGraph(navGraph, null)
            }
            "number_purchase_qr" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_new_sim)
                navGraph.setStartDestination(R.id.nav_services_new_qr_pay)
                preferences.isSmartSim = true
                selfServicesAnalytics.deliveryType = "smartSim"
                navController.setGraph(navGraph, null)
            }
            "number_portation" -> {
                // Portation keeps the graph's own start destination, because no
                // setStartDestination call is made.
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_portation)
                preferences.isSmartSim = false
                selfServicesAnalytics.deliveryType = "portation"
                navController.setGraph(navGraph, null)
            }
        }
    }
}
