/*
 * Callback with a single method, onSelected, that receives one String value.
 */
package callbacks3;

public interface StringCallback {
    void onSelected(String value);
}
