package app.rx2;

import sources.PublisherSource;

import streams.StreamPublisher;
import streams.StreamSubscriber;

import upstream.SubscribableSource;

/**
 * Adapts a SubscribableSource to both publisher interfaces by handing every subscriber straight to
 * the upstream.
 */
public final class ObservableWrapper<T> implements PublisherSource<T>, StreamPublisher<T> {
    public final SubscribableSource<T> upstream;

    public ObservableWrapper(SubscribableSource<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribe(StreamSubscriber<? super T> subscriber) {
        // No buffering or wrapping happens here, so each subscribe call reaches the upstream once.
        upstream.subscribe(subscriber);
    }
}
