/*
 * Holds three values for a request and reports failure through them: handleError hands the stored
 * params map to the stored callback with false as the result. Only the three-argument constructor
 * stores a HashMap and a ServiceWorkerClientAdapter, which are the types handleError casts to.
 */
package app.auth.session;

import com.zalderio.flycommons.exception.FlyException;

import java.util.HashMap;

import app.domain.settings.ProfileManager;

import app.domain.repository.EventDefinitionO;
import repository.ReferralRepository;

import profile.MiddleNameLambda;

import app.feature.geolocation.ServiceWorkerClientAdapter;

public class RequestHandler {
    public final Object sourceConfig;
    public final Object params;
    public final Object callback;

    public RequestHandler(MiddleNameLambda configurationProvider, ReferralRepository referralRepository, ProfileManager dataProvider, EventDefinitionO authApi) {
        this.sourceConfig = configurationProvider;
        this.params = referralRepository;
        this.callback = authApi;
    }

    public void handleError(String str) {
        new FlyException(str, 799);
        ((ServiceWorkerClientAdapter) this.callback).onResult((HashMap) this.params, false);
    }

    public RequestHandler(String str, HashMap hashMap, ServiceWorkerClientAdapter serviceWorkerClientAdapter) {
        this.sourceConfig = str;
        this.params = hashMap;
        this.callback = serviceWorkerClientAdapter;
    }
}
