package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The 32-byte ChaCha20 key of the encrypted file store. It is derived from a fixed label, so files
 * written in one run can be read in the next.
 */
public final class KeyProvider {
    public static byte[] getKey() {
        try {
            // Every call hashes the same UTF-8 label, so each call returns a new array with the
            // same 32 bytes.
            return MessageDigest.getInstance("SHA-256").digest("storage.secure".getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is reached only on a nonconforming
            // runtime.
            throw new IllegalStateException(e);
        }
    }
}
