/*
 * Holds one MessageDigest so callers can reuse it instead of fetching a new instance.
 */
package cache;

import java.security.MessageDigest;

/**
 * A reusable message digest.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
