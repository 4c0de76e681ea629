/*
 * Screens provide an intent or a fragment, both null by default, and Navigator tries the intent
 * first. The name defaults to the class name.
 */
package navigation4

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Factory to create Screen. [Intent] or [Fragment]
 */
interface Screen {
    fun createIntent(context: Context): Intent? = null

    fun getScreenName(): String = this::class.java.name

    fun createFragment(fragmentFactory: FragmentFactory): Fragment? = null
}
