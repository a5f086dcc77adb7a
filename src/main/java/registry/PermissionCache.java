/*
 * Static name-to-permission map shared across the process; get returns null for a name not yet
 * cached and never creates one.
 */
package registry;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;
import java.util.Map;

/**
 * One permission object per permission name, made once and then reused.
 */
public final class PermissionCache {
    public static final Map<String, IPermission> cache = new HashMap<>();

    private PermissionCache() {
    }

    public static IPermission get(String name) {
        return cache.get(name);
    }
}
