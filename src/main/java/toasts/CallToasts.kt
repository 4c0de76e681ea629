package toasts

import android.widget.Toast
import com.zalderio.webrtc.R
import com.zalderio.webrtc.api.CallManager

/**
 * Tells the user that the call server answered with an error.
 */
object ServerErrorToast : () -> Unit {
    override fun invoke() {
        Toast.makeText(CallManager.applicationContext, "Server error, kindly try again later", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Tells the user that there is no internet connection.
 */
object NetworkErrorToast : () -> Unit {
    override fun invoke() {
        Toast.makeText(CallManager.applicationContext, R.string.fly_error_msg_no_internet, Toast.LENGTH_SHORT).show()
    }
}
