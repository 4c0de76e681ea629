/*
 * Holds one analytics event with value equality over id, name, time and the optional attribute
 * list.
 */
package my.beeline.hub.analytics.beeline.models

public class EventEntity(
  public val id: String,
  public val name: String,
  public val time: String,
  public val attributes: List<Attributes>?,
) {
  /**
   * Folds the fields together with the usual 31 multiplier. A null attribute list adds 0, so null
   * and an empty list hash differently, since an empty list hashes to 1.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (name.hashCode())
    result = 31 * result + (time.hashCode())
    result = 31 * result + (attributes?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result= "EventEntity(" 
    result += "id="
    result += id
    result += ", "
    result += "name="
    result += name
    result += ", "
    result += "time="
    result += time
    result += ", "
    result += "attributes="
    result += attributes
    result += ")"
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventEntity) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (time != other.time) return false
    // A null list equals only null, and non-null lists compare element by element.
    if (attributes != other.attributes) return false
    return true
  }
}
