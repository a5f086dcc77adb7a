/*
 * Fixed holder that pairs any payload with a Serializable extra and an integer kind, all set at
 * construction.
 */
package app.ui.callback;

import java.io.Serializable;

/**
 * 带标签的载荷包装类
 */
public final class TaggedPayload {

    public final Serializable extra;
    public final int kind;
    public final Object payload;

    public TaggedPayload(Object payload, Serializable extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
