/*
 * The fields start null and are typed Object, so callers fill them and cast them.
 */
package hash;

/**
 * What ReflectiveHasher resolves once: the checksum class and its update and value methods.
 */
public final class ReflectiveState {
    public final int kind;
    public Object targetClass, hashMethod, resultMethod;

    public ReflectiveState(int kind) {
        this.kind = kind;
    }
}
