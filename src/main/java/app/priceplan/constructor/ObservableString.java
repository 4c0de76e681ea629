/*
 * Observable text holder that notifies observers on every set, even an unchanged value.
 */
package app.priceplan.constructor;

import java.util.Observable;

public final class ObservableString extends Observable {
    public String text;

    public final void setText(String text) {
        this.text = text;
        setChanged();
        notifyObservers();
    }
}
