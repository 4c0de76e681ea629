/*
 * Counts down a wait for ServiceFormViewModel, ticking once per second: each tick writes the
 * remaining time as mm:ss into timerText, and finishing clears the owner's timer reference and
 * sets timerFinished.
 */
package servicepayment;

import android.os.CountDownTimer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class OtpCountDownTimer extends CountDownTimer {
    public final ServiceFormViewModel owner;

    public OtpCountDownTimer(ServiceFormViewModel $receiver, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.owner = $receiver;
    }

    @Override
    public final void onFinish() {
        this.owner.timer = null;
        this.owner.timerFinished.set(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as "02:05".
        String sb = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(millisUntilFinished)), Long.valueOf(timeUnit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished)))}, 2));
        this.owner.timerText.set(sb);
    }
}
