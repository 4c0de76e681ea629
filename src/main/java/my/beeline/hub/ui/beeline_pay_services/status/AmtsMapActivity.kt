package my.beeline.hub.ui.beeline_pay_services.status

import android.content.Context
import my.beeline.hub.ui.main.info.maps.MapsActivity

/** Opens the map of cash-out points from the payment status screen; the app's map screen is MapsActivity. */
object AmtsMapActivity {
    fun startDortedorService(context: Context) {
        context.startActivity(MapsActivity.getIntent(context))
    }
}
