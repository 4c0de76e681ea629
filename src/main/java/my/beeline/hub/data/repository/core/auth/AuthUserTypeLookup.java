package my.beeline.hub.data.repository.core.auth;

import androidx.lifecycle.P_2;

import my.beeline.hub.data.models.auth.UserTypeResponse;

import app.di.function.l_2;

/**
 * Captures one string and a live data for handling a UserTypeResponse.
 */
public final class AuthUserTypeLookup implements l_2 {

    public final AuthRepositoryImpl repository;
    public final String argument;
    public final P_2 liveData;

    public AuthUserTypeLookup(AuthRepositoryImpl authRepositoryImpl, String str, P_2 p_2) {
        this.repository = authRepositoryImpl;
        this.argument = str;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        return AuthRepositoryImpl.onUserType(this.repository, this.argument, this.liveData, (UserTypeResponse) obj);
    }
}
