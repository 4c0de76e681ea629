package prefs.beta;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class BetaPreferences {
    public final SharedPreferences preferences;

    public BetaPreferences(Application application) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = application.getSharedPreferences("beta_preferences", Context.MODE_PRIVATE);
    }
}
