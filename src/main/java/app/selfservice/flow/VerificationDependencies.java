/*
 * Holds the verification repository and preferences together with a PublishSubject for
 * verification events and a CompositeDisposable. A PublishSubject passes on only the events
 * emitted after a subscriber joins, so listeners must subscribe before events are pushed.
 */
package app.selfservice.flow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.repository.verification.VerificationRepository;
import my.beeline.selfservice.entity.verification.VerificationEvent;

public final class VerificationDependencies {
    public final Preferences preferences;
    public final PublishSubject<VerificationEvent> verificationEvents = PublishSubject.create();
    public final VerificationRepository verificationRepository;
    /**
     * Subscriptions added here can all be disposed at once through this single container.
     */
    public final CompositeDisposable stateHolder = new CompositeDisposable();

    public VerificationDependencies(VerificationRepository verificationRepository, Preferences preferences) {
        this.verificationRepository = verificationRepository;
        this.preferences = preferences;
    }
}
