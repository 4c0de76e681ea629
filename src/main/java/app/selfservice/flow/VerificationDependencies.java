package app.selfservice.flow;

import disposables.DisposableBag;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.repository.verification.VerificationRepository;
import my.beeline.selfservice.entity.verification.VerificationEvent;

import subjects.EventSubject;

/**
 * Each instance owns a fresh event subject and disposable bag, so events and subscriptions are
 * never shared between instances.
 */
public final class VerificationDependencies {
    public final Preferences preferences;
    public final EventSubject<VerificationEvent> verificationEvents = new EventSubject<>();
    public final VerificationRepository verificationRepository;
    public final DisposableBag stateHolder = new DisposableBag();

    public VerificationDependencies(VerificationRepository verificationRepository, Preferences preferences) {
        this.verificationRepository = verificationRepository;
        this.preferences = preferences;
    }
}
