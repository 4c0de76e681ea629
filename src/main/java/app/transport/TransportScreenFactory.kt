/*
 * Builds the Intent that opens TransportActivity and names this screen by its class's fully
 * qualified name for the Screen contract.
 */
package app.transport

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.velviViaServices.transport.main.TransportActivity

import navigation4.Screen

class TransportScreenFactory : Screen {
    override fun createIntent(context: Context): Intent =
        Intent(context, TransportActivity::class.java)

    override fun getScreenName(): String = TransportScreenFactory::class.java.name
}
