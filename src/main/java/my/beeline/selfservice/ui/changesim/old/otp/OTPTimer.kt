/*
 * Builds, without starting, a timer that posts whole seconds left each second and 0 at the end;
 * callers must start and cancel it.
 */
package my.beeline.selfservice.ui.changesim.old.otp

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

class OTPTimer {

    fun runTimer(refreshTime: Long, timerValue: MutableLiveData<Int>): CountDownTimer {
        return object : CountDownTimer(refreshTime, 1000) {
            override fun onTick(millisecondsLeft: Long) {
                // Integer division rounds down, so 2999 ms posts 2.
                val secondsLeft = (millisecondsLeft / 1000).toInt()
                timerValue.postValue(secondsLeft)
            }

            override fun onFinish() {
                timerValue.postValue(0)
            }
        }
    }
}
