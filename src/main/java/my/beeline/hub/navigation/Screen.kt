/*
 * Base type for navigation targets: subclasses override getActivityIntent or getFragment, both
 * null by default, and screenKey defaults to the runtime class's full name.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

open class Screen {
    open fun getActivityIntent(context: Context): Intent? = null

    open fun getFragment(fragmentFactory: FragmentFactory): Fragment? = null

    open val screenKey: String
        get() = this::class.java.name

}
