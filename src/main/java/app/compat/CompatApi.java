package app.compat;

/**
 * The platform-specific implementation PlatformCompat selects once.
 */
public interface CompatApi {
}
