/*
 * Declares no members of its own and only implements ComposeLambdaHolder.
 */
package app.auth.tokens;

import app.radio2.ComposeLambdaHolder;

public final class TokenAdapter implements ComposeLambdaHolder {
}
