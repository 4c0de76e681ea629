/*
 * Declares a suspending authenticate call that takes a token and refresh flag and resumes with
 * BonusInfo.
 */
package app.auth.api;

import app.bonus.BonusInfo;
import kotlin.coroutines.Continuation;

public interface AuthService {
    Object authenticate(String token, boolean refresh, Continuation<? super BonusInfo> continuation);
}
