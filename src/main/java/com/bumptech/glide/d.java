package com.bumptech.glide;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's calls on the default EventBus.
 */
public final class d {
    private d() {
    }

    public static boolean e(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void g(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void j(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
