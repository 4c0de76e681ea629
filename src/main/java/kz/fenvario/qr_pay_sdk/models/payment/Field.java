package kz.fenvario.qr_pay_sdk.models.payment;

/**
 * One field a merchant asks for: its name (such as "account" or "amount"), the title shown for it
 * and its value, which may be absent.
 */
public class Field {

    /**
     * Field name
     */
    private String name;
    /**
     * Field title
     */
    private String title;
    /**
     * Field value
     */
    private String value;

    /**
     * @return Field name
     */
    public String getName() {
        return name;
    }
    /**
     * @return Field title
     */
    public String getTitle() {
        return title;
    }
    /**
     * @return Field value
     */
    public String getValue() {
        return value;
    }
}
