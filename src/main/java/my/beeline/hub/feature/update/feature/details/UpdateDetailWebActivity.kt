/*
 * Shows the new-version details page. It sets a translated toolbar title and takes the "url" extra
 * from the launching intent, using an empty string when that extra is absent. It then hands the
 * URL to UpdateDetailWebFragment under the "INTENT_URL" argument key.
 */
package my.beeline.hub.feature.update.feature.details

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.force_update.detail.UpdateDetailWebFragment

class UpdateDetailWebActivity : BaseActivity2() {
  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  override val isNeedTelcoAuthorizationScreen: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitle(localizationManager.translate("new_version"))
    val url = intent.getStringExtra("url").orEmpty()
    addFragment(UpdateDetailWebFragment().apply {
      arguments = Bundle().apply {
        putString("INTENT_URL", url)
      }
    }, savedInstanceState)
  }
}
