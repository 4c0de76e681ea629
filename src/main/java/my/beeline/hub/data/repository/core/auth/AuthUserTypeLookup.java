/*
 * Adapts a single-argument function call into AuthRepositoryImpl.onUserType, forwarding the
 * captured repository, string and live data together with the incoming value cast to
 * UserTypeResponse.
 */
package my.beeline.hub.data.repository.core.auth;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.auth.UserTypeResponse;

import kotlin.jvm.functions.Function1;

public final class AuthUserTypeLookup implements Function1 {

    public final AuthRepositoryImpl repository;
    public final String argument;
    public final MutableLiveData liveData;

    public AuthUserTypeLookup(AuthRepositoryImpl authRepositoryImpl, String str, MutableLiveData p_2) {
        this.repository = authRepositoryImpl;
        this.argument = str;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The repository callback's return value is handed back unchanged as this function's
        // result.
        return AuthRepositoryImpl.onUserType(this.repository, this.argument, this.liveData, (UserTypeResponse) obj);
    }
}
