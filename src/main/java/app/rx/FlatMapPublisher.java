/*
 * Reactive operator that waits for one value from source, maps it to a publisher, and relays that
 * publisher's items, error and completion downstream. subscribeActual passes a single
 * FlatMapSubscriber downstream first and then subscribes it to source, so the downstream holds the
 * disposable before any signal arrives. The same object acts first as the single's observer and
 * then as the inner publisher's subscriber, and keeps the current upstream in its atomic
 * reference.
 */
package app.rx;

import reactive.ActivateViewModel;
import reactive.DocDataSingle;
import reactive.MnpPaymentRequest;
import reactive.SingleObserver;
import reactive.Subscriber;

import errors.ResourcesHelper;

import app.disposables.DataState;
import disposal.DisposableHelper;

import functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

import my.beeline.selfservice.data.CacheProvider.FunctionAdapter;

public final class FlatMapPublisher<T, R> extends MnpPaymentRequest<R> {
    public final DocDataSingle source;
    public final FunctionAdapter mapper;

    public FlatMapPublisher(DocDataSingle source, FunctionAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Subscriber<? super R> s) {

        FlatMapSubscriber parent = new FlatMapSubscriber<>(s, mapper);
        s.onSubscribe(parent);
        source.subscribe(parent);
    }

    public static final class FlatMapSubscriber<T, R> extends AtomicReference<DataState> implements Subscriber<R>, SingleObserver<T>, DataState {
        private static final long serialVersionUID = -8948264376121066672L;
        public final Subscriber<? super R> downstream;
        public final FunctionAdapter mapper;

        public FlatMapSubscriber(Subscriber actual, FunctionAdapter mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(DataState s) {
            // Stores each new upstream through DisposableHelper.replace. When the inner publisher
            // subscribes, its handle replaces the single's, so dispose acts on the latest one.
            DisposableHelper.replace(this, s);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onNext(R t) {
            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onSuccess(T t) {
            // A throwing mapper, a null result or a result that is not an ActivateViewModel is
            // reported through ResourcesHelper and sent downstream as onError. In those cases no
            // inner subscription is made.
            ActivateViewModel p;
            try {
                Object v = mapper.function.invoke(t);

                ObjectHelper.requireNonNull(v, "The mapper returned a null Publisher");
                p = (ActivateViewModel) v;
            } catch (Throwable e) {
                ResourcesHelper.reportError(e);
                downstream.onError(e);
                return;
            }

            p.subscribe(this);
        }
    }
}
