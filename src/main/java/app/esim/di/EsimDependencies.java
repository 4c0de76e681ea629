package app.esim.di;

import app.flow.PinAttemptCounter;
import app.flow.PinScreenInput;

import callbacks2.ConfirmAction;

import mobileid.usertype.UserTypeStore;

/**
 * Bundles four collaborators for eSIM features; the field names do not match their types.
 */
public final class EsimDependencies {
    public final ConfirmAction repository;
    public final UserTypeStore localStore;
    public final PinAttemptCounter mapper;
    public final PinScreenInput errorHandler;

    public EsimDependencies(ConfirmAction confirmAction, UserTypeStore userTypeStore, PinAttemptCounter pinAttemptCounter, PinScreenInput pinScreenInput) {
        this.repository = confirmAction;
        this.localStore = userTypeStore;
        this.mapper = pinAttemptCounter;
        this.errorHandler = pinScreenInput;
    }
}
