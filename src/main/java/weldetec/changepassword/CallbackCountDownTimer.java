/*
 * Adapts Android's CountDownTimer to two Kotlin functions. Each tick passes the remaining
 * milliseconds, boxed as a Long, to the tick function, and the finish event calls the finish
 * function. As with any CountDownTimer, counting begins only after start is called.
 */
package weldetec.changepassword;

import android.os.CountDownTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackCountDownTimer extends CountDownTimer {
    public final Function0<Unit> onFinishCallback;
    public final Function1<Long, Unit> onTickCallback;

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
        super(millisInFuture, countDownInterval);
        this.onTickCallback = (Function1<Long, Unit>) onTick;
        this.onFinishCallback = onFinish;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.onFinishCallback.invoke();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.onTickCallback.invoke(Long.valueOf(millisUntilFinished));
    }
}
