/*
 * Activity whose only content is a QR-scanning fragment, added in onCreate with the saved instance
 * state passed to the base activity's helper.
 */
package my.beeline.hub.feature.electronicqueue

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import app.ui.scanerror.ScanQrFragment

public class ElectronicQueueActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    addFragment(ScanQrFragment(), savedInstanceState)
  }

  public companion object {
    private val defaultPosition: Int = 0
  }
}
