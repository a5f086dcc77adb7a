package com.bratevik.overtime.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allesplayer.library.BaseDialog;

import ui.dialog.DismissCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Listens both to lifecycle events and to dialog dismissal; both paths detach this manager from
 * what it was observing.
 */
public final class DialogManager implements LifecycleEventObserver, DismissCallback {

    /**
     * Shared across every instance; an entry is removed, keyed by its lifecycle owner, when that
     * owner is destroyed.
     */
    public static final HashMap registry = new HashMap<>();

    @Override
    public void onDialogDismiss(BaseDialog dialog) {
        List dismissListeners = dialog.dismissListeners;
        // A dialog whose listener list is null is left untouched.
        if (dismissListeners != null) {
            dismissListeners.remove(this);
        }
        throw null;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // do remove on destroying the lifecycle
        if (Lifecycle.Event.ON_DESTROY == event) {
            // The owner's registry entry is dropped first, then this observer stops receiving
            // events from that lifecycle.
            registry.remove(owner);
            owner.getLifecycle().removeObserver(this);
            throw null;
        }
    }

}
