package my.beeline.hub.feature.electronicqueue

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import app.ui.scanerror.ScanQrFragment
import navigation4.ChatSession
import navigation4.Navigator
import org.koin.android.ext.android.inject

public class ElectronicQueueActivity : BaseActivity() {
  // The scanner's view model opens the queue page through navigation4's router.
  private val chatSession: ChatSession by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Passes savedInstanceState so addFragment can avoid adding a second ScanQrFragment after
    // recreation.
    addFragment(ScanQrFragment(), savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    chatSession.bind(Navigator(this, -1))
  }

  public companion object {
    private val defaultPosition: Int = 0
  }
}
