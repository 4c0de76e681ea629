/*
 * Carries a PhoneLookup reference, fixed at construction, for code that reaches the lookup through
 * it.
 */
package app.phone2;

public final class GetMyNumberHolder {
    public final PhoneLookup useCase;

    public GetMyNumberHolder(PhoneLookup useCase) {
        this.useCase = useCase;
    }
}
