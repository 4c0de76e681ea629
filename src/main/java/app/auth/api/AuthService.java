package app.auth.api;

public interface AuthService {
    /**
     * Suspend call; refresh picks refresh versus plain authentication.
     */
    Object authenticate(String token, boolean refresh, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
