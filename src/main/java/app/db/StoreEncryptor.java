/*
 * Encrypts byte arrays for the store. Each call takes a fresh random nonce and the key from
 * KeyProvider, so equal inputs give different outputs.
 */
package app.db;

import app.crypto.ChaCha20;
import app.crypto.KeyProvider;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

/**
 * Kind 10: the encrypting holder of the encrypted file store.
 */
public final class StoreEncryptor {
    public final int kind;
    public final boolean flag;
    public ChaCha20 cipher;

    public StoreEncryptor(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Returns a random 12-byte nonce followed by the ciphertext, the layout the store reads back.
     */
    public byte[] encrypt(byte[] plain) {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        // The output is exactly 12 bytes longer than the input. For example, 100 plain bytes give
        // a 112-byte array, with the ciphertext written after the nonce.
        ByteBuffer out = ByteBuffer.allocate(nonce.length + plain.length);
        out.put(nonce);
        ChaCha20.crypt(nonce, KeyProvider.getKey(), ByteBuffer.wrap(plain), out);
        return out.array();
    }
}
