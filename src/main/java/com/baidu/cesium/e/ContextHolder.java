/*
 * Holds one Android Context in a mutable public field, set at construction and replaceable later.
 */
package com.baidu.cesium.e;

import android.content.Context;

/**
 * Context holder of the encrypted file store; the root store resolves against its data dir.
 */
public final class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
