/*
 * Joins the fusion queue contract with Disposable so one object provides both.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface FuseableSubscriber<T> extends FusionQueue<T>, Disposable {
}
