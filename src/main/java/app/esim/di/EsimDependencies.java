/*
 * Groups four collaborators into one holder whose final fields are set once by the constructor.
 * The field names do not follow the types: repository holds a ConfirmAction, localStore a
 * CheckPinUseCase, mapper a PinAttemptCounter and errorHandler a PinScreenInput.
 */
package app.esim.di;

import app.flow.PinAttemptCounter;
import app.flow.PinScreenInput;

import callbacks2.ConfirmAction;

import my.beeline.hub.ui.auth.pin.domain.CheckPinUseCase;

public final class EsimDependencies {
    public final ConfirmAction repository;
    public final CheckPinUseCase localStore;
    public final PinAttemptCounter mapper;
    public final PinScreenInput errorHandler;

    public EsimDependencies(ConfirmAction confirmAction, CheckPinUseCase checkPinUseCase, PinAttemptCounter pinAttemptCounter, PinScreenInput pinScreenInput) {
        this.repository = confirmAction;
        this.localStore = checkPinUseCase;
        this.mapper = pinAttemptCounter;
        this.errorHandler = pinScreenInput;
    }
}
