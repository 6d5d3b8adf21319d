package api;

/**
 * The network module's session holder. It is registered as a Koin single, and no screen reads
 * anything from it yet, so it carries no state.
 */
public final class SessionStore {
}
