/*
 * Resolves the base address that requests are built on; getHost always returns it ending in a
 * slash, so a path can be appended directly.
 */
package image.loader;

/**
 * The app's server. Its address is https://service.example/ unless the system property
 * overtime.server names another one.
 */
public final class ServiceFactory {
    public static final String PROPERTY = "overtime.server";

    public String getHost() {
        String host = System.getProperty(PROPERTY, "https://service.example/");
        return host.endsWith("/") ? host : host + "/";
    }
}
