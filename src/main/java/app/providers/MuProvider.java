package app.providers;

import auth2.AuthInterceptor;

/**
 * Supplies the AuthInterceptor.
 */
public interface MuProvider {
    AuthInterceptor provideMu();
}
