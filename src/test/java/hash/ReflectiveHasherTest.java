/*
 * Checks that ReflectiveHasher, when the checksum class it looks up is missing, throws
 * IllegalStateException from hash rather than returning a value.
 */
package hash;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ReflectiveHasherTest {
    @Test
    public void aMissingChecksumClassFailsTheHashInsteadOfAnsweringAFixedValue() {
        ReflectiveHasher hasher = new ReflectiveHasher(0, 1);
        assertThrows(IllegalStateException.class, () -> hasher.hash(3, "abc".getBytes()));
    }
}
