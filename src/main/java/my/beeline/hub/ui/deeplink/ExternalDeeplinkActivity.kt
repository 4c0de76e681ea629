/*
 * The entry point for deeplink intents from outside the app. It stores the intent's data URI
 * string in the injected DeeplinkHolder when one is present. It then starts RootActivity and
 * finishes, so it never shows its own UI.
 */
package my.beeline.hub.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import my.beeline.hub.feature.root.impl.RootActivity

import org.koin.android.ext.android.inject

import my.beeline.hub.deeplink.DeeplinkHolder

class ExternalDeeplinkActivity : Activity() {

    private val viewModel: DeeplinkHolder by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = this.intent.dataString ?: null
        if (data != null) {
            // Intents without data skip saving but still go on to RootActivity.
            viewModel.saveDeeplink(data)
        }
        startActivity(Intent(this, RootActivity::class.java))
        finish()
    }

}
