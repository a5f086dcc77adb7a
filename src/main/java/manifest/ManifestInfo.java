/*
 * Mutable holder filled by a reader: packageName starts null, and permissions starts as an empty
 * list whose reference never changes.
 */
package manifest;

import java.util.ArrayList;

/**
 * What the permission checks read from the app's AndroidManifest.xml: its package and the names
 * of its uses-permission entries.
 */
public final class ManifestInfo {
    public String packageName;
    public final ArrayList<String> permissions = new ArrayList<>();
}
