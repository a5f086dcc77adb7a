/*
 * Every method goes to EventBus.getDefault(), so all callers share one bus. EventBus throws when a
 * subscriber registers twice, which is why callers check isRegistered first.
 */
package com.bumptech.glide;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's calls on the default EventBus.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
