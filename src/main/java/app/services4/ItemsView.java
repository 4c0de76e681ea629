/*
 * View contract for ItemsState that adds a way to show a text message.
 */
package app.services4;

import app.showcase.model.ShowcaseView;

public interface ItemsView extends ShowcaseView<ItemsState> {
    void showMessage(String message);
}
