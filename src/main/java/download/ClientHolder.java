/*
 * Holds one Translator instance in a public final field.
 */
package download;

import localization.Translator;

public final class ClientHolder {
    public final Translator service;

    public ClientHolder(Translator service) {
        this.service = service;
    }
}
