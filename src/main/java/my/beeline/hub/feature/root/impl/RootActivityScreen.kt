package my.beeline.hub.feature.root.impl

import android.content.Context
import android.content.Intent
import navigation4.Screen

class RootActivityScreen(
  val checkPinEnabled: Boolean         = false,
  val deeplink       : RootDeeplink    = RootDeeplink.None,
) : Screen {

  /**
   * Both constructor flags are forwarded unchanged, so the activity decides how a deeplink and the
   * PIN check combine.
   */
  override fun createIntent(context: Context): Intent {
    return RootActivity.createIntent(
      from     = context,
      deeplink = deeplink,
      checkPin = checkPinEnabled
    )
  }
}
