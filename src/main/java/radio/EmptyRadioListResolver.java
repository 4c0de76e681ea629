/*
 * Singleton ComposeLambdaHolder with no members of its own, shared through instance.
 */
package radio;

import app.radio2.ComposeLambdaHolder;

public final class EmptyRadioListResolver implements ComposeLambdaHolder {
    public static final EmptyRadioListResolver instance = new EmptyRadioListResolver();
}
