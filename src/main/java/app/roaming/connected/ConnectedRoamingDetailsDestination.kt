/*
 * Navigation target for the details of one connected roaming service. createIntent opens the
 * details activity with productId under the PARAM_CONNECTED_PRODUCT_ID extra, which the activity
 * must read with that same key. The screen name is this class's fully qualified name.
 */
package app.roaming.connected

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsActivity
import navigation4.Screen

class ConnectedRoamingDetailsDestination(
    val productId: String
) : Screen {
    override fun createIntent(context: Context): Intent =
        Intent(context, B2BConnectedRoamingServiceDetailsActivity::class.java).apply {
            putExtra("PARAM_CONNECTED_PRODUCT_ID", productId)
        }

    override fun getScreenName(): String = this::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? = super.createFragment(fragmentFactory)
}
