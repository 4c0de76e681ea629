/*
 * Concrete subclass with no members that inherits all of its equality, hashing and text from
 * AbstractRemoteModel.
 */
package model.remote;

public final class RemoteModel extends AbstractRemoteModel {}
