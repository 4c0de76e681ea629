/*
 * Navigation callbacks for the dev panel: dismiss, hide, show, and storage settings.
 */
package devpanel;

public interface DevPanelNavigator {
    void onDismiss();

    void onHide();

    void onShow();

    void onStorageSettingsClick();
}
