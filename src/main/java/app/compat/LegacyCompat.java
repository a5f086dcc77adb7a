package app.compat;

/**
 * Implementation for SDK levels below 34.
 */
public class LegacyCompat implements CompatApi {
}
