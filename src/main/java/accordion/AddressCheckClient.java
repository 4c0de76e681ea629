/*
 * Answers the authenticated address-check deep link by building its target screen through the
 * injected ContentDefaults factory.
 */
package accordion;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import app.main.navigation.ContentDefaults;
import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class AddressCheckClient extends DeeplinkHandler {

    public final ContentDefaults contentDefaults;

    public AddressCheckClient(ContentDefaults contentDefaults) {
        super("https://links.example/fttb/check-address", AuthType.AUTH);
        this.contentDefaults = contentDefaults;
    }

    @Override // app.auth6.DeeplinkHandler
    public final Object handle(String str, Continuation<? super Screen> continuation) {
        // The incoming link string is ignored, so every link routed here yields the same screen
        // from contentDefaults.
        return ContentDefaults.DefaultImpls.createContent$default(this.contentDefaults, 3);
    }
}
