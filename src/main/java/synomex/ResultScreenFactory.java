/*
 * Maps a result code to a new icon holder on every call, with one subclass for each known code.
 */
package synomex;

import app.util.DataHolder;

public final class ResultScreenFactory {
    public static final ResultScreenFactory INSTANCE = new ResultScreenFactory();

    public static DataHolder iconFor(String code) {
        // Matching is exact and case-sensitive, and a null code throws NullPointerException from
        // the string switch.
        switch (code) {
            case "failed":
                return new FailedDialogIcon();
            case "question":
                return new QuestionDialogIcon();
            case "seb_connect":
                return new SebConnectDialogIcon();
            case "successful":
                return new SuccessfulDialogIcon();
            case "seb_disconnect":
                return new SebDisconnectDialogIcon();
            case "exclamation":
                return new ExclamationDialogIcon();
            case "default":
                return new DefaultDialogIcon();
            default:
                break;
        }
        // Any unmatched code, "Failed" for one, gets a holder with 3 and no icon.
        return new GenericDialogIcon(3, null);
    }
}
