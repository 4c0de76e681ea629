/*
 * Adapts one delegate to two callback interfaces. accept chooses the handler type by kind: 0 casts
 * to PurchaseNumberAuthHandler, and every other value casts to SwitchedHandler. apply treats the
 * delegate as a capture step and wraps it in a future.
 */
package app.selfservice.flow;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch.DispatchResolver;

import camera.CapturePipeline;

import concurrent.PendingResult;

import consumers.ValueConsumer;

import futures.AsyncTransform;

import app.di.modules.SwitchedHandler;

public final class SwitchingCallback implements ValueConsumer, AsyncTransform {
    public final Object delegate;
    public final int kind;

    public SwitchingCallback(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                ((PurchaseNumberAuthHandler) delegate).invoke(obj);
                return;
            default:
                ((SwitchedHandler) delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final PendingResult apply(Object obj) {
        CapturePipeline.CaptureStep step = (CapturePipeline.CaptureStep) delegate;
        // The input is ignored; the future is built only from the step and the constant 28 given
        // to DispatchResolver.
        return CallbackToFutureAdapter.a(new DispatchResolver(28, step));
    }
}
