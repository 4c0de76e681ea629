package app.repository.dispatch;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl;
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

// Forwards a result to the repository callback picked by kind.
public final class SessionCallDispatcher implements Function1 {
    /**
     * Chooses which repository callback invoke calls; any value other than 0 or 1 routes to the
     * auth state handler.
     */
    public final int kind;
    public final MutableLiveData owner;

    public SessionCallDispatcher(MutableLiveData owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts obj to TelneRoGameSessionModel and the other kinds cast it to
                // DataState, so a mismatched argument throws ClassCastException.
                return TelneRoCategoryRepositoryImpl.handleInitGameSuccess(this.owner, (TelneRoGameSessionModel) obj);
            case 1:
                return DorteDorRepositoryImpl.getCategoriesLoading(this.owner, (DataState) obj);
            default:
                return AuthRepositoryImpl.handleAuthState(this.owner, (DataState) obj);
        }
    }
}
