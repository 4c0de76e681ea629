/*
 * Models a stateless localization value: every instance equals every other, all share one constant
 * hash code, and all print one fixed string.
 */
package app.localization;

public final class JoinLocalization {
    /**
     * Both constructors do nothing; the int given to the second does not affect the object.
     */
    public JoinLocalization() {
    }

    public JoinLocalization(int ignored) {
    }

    /**
     * Returns true for the same object or any JoinLocalization and false for null or other types;
     * for example, equals(new JoinLocalization(5)) is true.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof JoinLocalization) ? false : true;
        }
        return true;
    }

    /**
     * Constant, which is consistent with equals treating all instances alike.
     */
    public int hashCode() {
        return 1921602432;
    }

    /**
     * Built from no instance state, so every instance prints the same text; its values are stored
     * as Unicode escapes.
     */
    public String toString() {
        return "JoinBeelineLocalization(scanButtonTitle=\u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c QR-\u043a\u043e\u0434, smartSimActivate=\u0410\u043a\u0442\u0438\u0432\u0438\u0440\u043e\u0432\u0430\u0442\u044c SMART-SIM, deliveryText=\u041a\u0443\u043f\u0438\u0442\u044c \u043d\u043e\u043c\u0435\u0440 Telora \u0441 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u043e\u0439, deliveryDesc=\u0414\u043e\u0441\u0442\u0430\u0432\u0438\u043c SIM-\u043a\u0430\u0440\u0442\u0443 \u043f\u0440\u044f\u043c\u043e \u043a \u0412\u0430\u043c \u0434\u043e\u043c\u043e\u0439!, esimText=\u041a\u0443\u043f\u0438\u0442\u044c \u043d\u043e\u043c\u0435\u0440 Telora \u0441 eSIM, esimDesc=\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440 \u0438 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0432\u0438\u0440\u0442\u0443\u0430\u043b\u044c\u043d\u0443\u044e SIM-\u043a\u0430\u0440\u0442\u0443, mnpText=\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0441\u043e \u0441\u0432\u043e\u0438\u043c \u043d\u043e\u043c\u0435\u0440\u043e\u043c, mnpDesc=\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0441\u043e \u0441\u0432\u043e\u0438\u043c \u043d\u043e\u043c\u0435\u0440\u043e\u043c, chooseMethodText=\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u043f\u043e\u0441\u043e\u0431)";
    }
}
