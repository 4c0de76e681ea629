package app.keyring;

/**
 * Interface für die {@link PublicKeyRingSelector} und {@link SecretKeyRingSelector}
 * <br><br>
 * Über das Interface wird die Methode für die Auswahl von Keyringen vorgegeben
 *
 */
public interface KeyRingFilter<R, C, O> {
	// Überprüft ob ein keyring zugelassen ist
	boolean accept(O klasse, R keyRing);
}
