package app.simply.bridge;

/**
 * Answer of the contacts request of the Flutter bridge's getContacts method: the contacts as a
 * JSON string, or an error when they cannot be read.
 */
public interface ContactsCallback {

    void onSuccess(String str);

    void onError();
}
