/*
 * A navigation screen that names itself by its class's fully qualified name. It leaves fragment
 * creation to the Screen default and opens B2BZenlaLinActivity through an explicit intent.
 */
package app.b2b.balance

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.b2b.zenlaLin.B2BZenlaLinActivity
import navigation4.Screen

class B2BZenlaLinScreen : Screen {

  override fun getScreenName() = B2BZenlaLinScreen::class.java.name

  override fun createFragment(fragmentFactory: FragmentFactory): Fragment? =
    super.createFragment(fragmentFactory)

  override fun createIntent(context: Context) =
    Intent(context, B2BZenlaLinActivity::class.java)

}
