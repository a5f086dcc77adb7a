// Stand-in for Umeng's common SDK (com.umeng.commonsdk), which stands for the device's identifier
// service: getOaid answers, on the main looper, an identifier made once for this installation
// (random, kept in the app's own storage) and the same one afterwards.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_oaid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        String answer = oaid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(answer));
    }
}
