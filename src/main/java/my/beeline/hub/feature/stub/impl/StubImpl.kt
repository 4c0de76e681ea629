package my.beeline.hub.feature.stub.impl

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.api.StubApi
import my.beeline.hub.navigation.Screen
import stub.navigation.StubScreen

/**
 * The stub screen StubInterceptor opens: StubActivity with the title and message of the stub
 * response, under the extras that StubScreen writes.
 */
class StubImpl : StubApi {
    override fun getScreen(title: String, message: String): Screen = object : Screen() {
        override fun getActivityIntent(context: Context): Intent =
            StubScreen(title, message).createIntent(context)
    }
}
