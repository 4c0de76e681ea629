/*
 * Maps a transaction id and an error presentation string to a StubScreen.
 */
package app.providers;

import stub.navigation.StubScreen;

public interface PairLookup {
    StubScreen lookup(String transactionId, String errorPresentation);
}
