/*
 * An empty class whose only member is a public no-argument constructor.
 */
package services;

/**
 * Image service registered as a Koin single by ServicesModule. Nothing in the app asks it for
 * anything yet; it has no state.
 */
public final class ImageService {
    public ImageService() {
    }
}
