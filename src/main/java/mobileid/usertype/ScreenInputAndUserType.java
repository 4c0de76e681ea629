/*
 * Pairs PIN screen input with the user type dependencies, so CheckDependencies can take both as
 * one argument.
 */
package mobileid.usertype;

import app.flow.PinScreenInput;

public final class ScreenInputAndUserType {
    public final PinScreenInput repo;
    public final UserTypeDependencies userType;

    public ScreenInputAndUserType(PinScreenInput pinScreenInput, UserTypeDependencies userTypeDependencies) {
        this.repo = pinScreenInput;
        this.userType = userTypeDependencies;
    }
}
