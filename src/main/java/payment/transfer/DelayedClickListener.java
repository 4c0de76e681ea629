/*
 * Watches touches on a view. On each press it schedules a delayed action for the phone-payment
 * fragment, and it still lets the view process the touch itself.
 */
package payment.transfer;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import runnables.DelayedClickListenerPhone;

public final class DelayedClickListener implements View.OnTouchListener {
    public final PhonePaymentFragment handler;

    public DelayedClickListener(PhonePaymentFragment handler)  {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Integer action = null;
        if (event != null) {
            action = event.getAction();
        }

        // Action 0 is MotionEvent.ACTION_DOWN, so only the press schedules work. The Handler is
        // bound to the calling thread's Looper and runs DelayedClickListenerPhone(2, handler) 200
        // ms later; every press queues another run.
        if (action != null && action == 0) {
            (new Handler()).postDelayed(new DelayedClickListenerPhone(2, handler), 200L);
        }

        // Forwarding to onTouchEvent keeps the view's normal click and press handling. If the view
        // is null, the event is reported as consumed.
        return v != null ? v.onTouchEvent(event) : true;
    }
}
