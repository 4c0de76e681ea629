/*
 * Registers the device number step as a navigation Screen: it names itself by its class, leaves
 * intent creation to the Screen default and supplies its fragment from
 * DeviceNumberFragment.newInstance.
 */
package app.auth.devicenumber

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

/**
 * Provides an instance of the device number screen
 */
class DeviceNumberScreen: Screen {

    override fun getScreenName(): String = this::class.java.name

    override fun createIntent(context: Context): Intent? = super.createIntent(context)

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment =
            my.beeline.hub.ui.auth.fwa.DeviceNumberFragment.newInstance
}
