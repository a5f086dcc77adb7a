package modern;

import app.compat.CompatApi;

/**
 * Implementation for SDK level 34 and up.
 */
public class ModernCompat implements CompatApi {
}
