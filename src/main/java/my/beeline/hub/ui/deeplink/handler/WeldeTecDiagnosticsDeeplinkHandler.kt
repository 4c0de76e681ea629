/*
 * Maps the device diagnostic link to a new FixDiagnosticScreen each time, without reading the URL,
 * under the AUTH auth type.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.FixDiagnosticScreen
import my.beeline.hub.navigation.Screen

class WeldeTecDiagnosticsDeeplinkHandler : DeeplinkHandler("https://deeplinks.example/device-diagnostic-fttb", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        return FixDiagnosticScreen()
    }
}
