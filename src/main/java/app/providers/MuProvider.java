/*
 * Supplies an AuthInterceptor through the provideMu method.
 */
package app.providers;

import selfservice.welrenor.AuthInterceptor;

public interface MuProvider {
    AuthInterceptor provideMu();
}
