package apikey

import navigation4.Screen

/** Answers the screen of the MFS card link (`app.deeplink2.MfsCardRoute`). */
interface ApiKeyProvider {
    fun getApiKey(): Screen
}
