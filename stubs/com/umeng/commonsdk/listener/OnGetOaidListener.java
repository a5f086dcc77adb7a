// Stand-in for Umeng's common SDK (com.umeng.commonsdk), whose OAID lookup needs the device's
// identifier services: the listener that is told the OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
