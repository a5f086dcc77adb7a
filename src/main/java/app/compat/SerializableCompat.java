/*
 * Concrete Serializable subclass of PlatformCompat that adds no members of its own.
 */
package app.compat;

import java.io.Serializable;

public final class SerializableCompat extends PlatformCompat implements Serializable {
}
