package com.baidu.cesium.e;

import android.content.Context;

/**
 * Context holder of the encrypted file store; the root store resolves against its data dir.
 */
public final class a_2 {
    public Context a;

    public a_2(Context a) {
        this.a = a;
    }
}
