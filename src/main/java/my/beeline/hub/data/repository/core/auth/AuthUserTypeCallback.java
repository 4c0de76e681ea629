/*
 * Adapts a single-argument function call into AuthRepositoryImpl.onAgnosticUserType, passing the
 * repository, both captured strings and the live data bound at construction, plus the incoming
 * value cast to AgnosticUserTypeResponse.
 */
package my.beeline.hub.data.repository.core.auth;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.auth.AgnosticUserTypeResponse;

import kotlin.jvm.functions.Function1;

public final class AuthUserTypeCallback implements Function1 {

    public final AuthRepositoryImpl repository;
    public final String argument;
    public final MutableLiveData liveData;
    public final String secondArgument;

    public AuthUserTypeCallback(AuthRepositoryImpl authRepositoryImpl, String str, MutableLiveData p_2, String str2) {
        this.repository = authRepositoryImpl;
        this.argument = str;
        this.liveData = p_2;
        this.secondArgument = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of any other type fails the cast with ClassCastException before the repository
        // is reached.
        return AuthRepositoryImpl.onAgnosticUserType(this.repository, this.argument, this.liveData, this.secondArgument, (AgnosticUserTypeResponse) obj);
    }
}
