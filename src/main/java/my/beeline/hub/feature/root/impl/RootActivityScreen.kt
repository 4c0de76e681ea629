package my.beeline.hub.feature.root.impl

import android.content.Context
import android.content.Intent
import navigation4.Screen

class RootActivityScreen(
  val checkPinEnabled: Boolean         = false,
  val deeplink       : RootDeeplink    = RootDeeplink.None,
) : Screen {

  /**
   * Both constructor values are forwarded unchanged: the deeplink, and the flag as the activity's
   * isExternal.
   */
  override fun createIntent(context: Context): Intent {
    return RootActivity.createIntent(
      context  = context,
      deeplink = deeplink,
      isExternal = checkPinEnabled
    )
  }
}
