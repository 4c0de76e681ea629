/*
 * Holds a Router, a Translator and a DocumentsPageFactory as final fields. The translator sits in
 * dispatcher and the factory in logger, so go by type.
 */
package settings2;

import app.di30.DocumentsPageFactory;

import localization.Translator;

import navigation4.Router;

public final class SettingsSync {
    public final Router store;
    public final Translator dispatcher;
    public final DocumentsPageFactory logger;

    public SettingsSync(Router store, Translator translator, DocumentsPageFactory documentsPageFactory) {
        this.store = store;
        this.dispatcher = translator;
        this.logger = documentsPageFactory;
    }
}
