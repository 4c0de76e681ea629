/*
 * Interface with no members; implementing it only tags a type.
 */
package app.domain.repository;

public interface EmptyTag {
}
