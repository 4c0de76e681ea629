/*
 * Describes a record exposed as two string reads: a label and a value.
 */
package app.device2;

public interface ReceiptRepository {
  public abstract String getLabel();

  public abstract String getValue();
}
