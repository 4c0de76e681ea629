/*
 * Abstracts how a ChromeTabOpener is built for a given activity, so callers need not hold the
 * shared dependencies.
 */
package mobileid.login;

import android.app.Activity;

public interface ChromeTabOpenerFactory {
    ChromeTabOpener create(Activity activity);
}
