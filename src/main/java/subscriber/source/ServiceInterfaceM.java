package subscriber.source;

/**
 * Marker type of the player state holder ({@code player.PlayerStateHolder}); it declares no members.
 */
public interface ServiceInterfaceM {
}
