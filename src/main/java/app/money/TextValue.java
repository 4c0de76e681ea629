/*
 * ValueState variant holding one text string, stored as given.
 */
package app.money;

public final class TextValue<T> implements ValueState<T> {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
