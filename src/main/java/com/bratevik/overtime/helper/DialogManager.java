package com.bratevik.overtime.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allesplayer.library.BaseDialog;

import ui.dialog.DismissCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** Dialogs waiting in turn; the first one is the one showing. */
    public final List<BaseDialog> dialogs = new CopyOnWriteArrayList<>();

    private DialogManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /** The queue of owner, created on first use and kept until owner is destroyed. */
    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager manager = (DialogManager) registry.get(owner);
        if (manager == null) {
            manager = new DialogManager(owner);
            registry.put(owner, manager);
        }
        return manager;
    }

    /** Queues dialog; it shows at once when no earlier queued dialog is still waiting or showing. */
    public void addShow(BaseDialog dialog) {
        dialogs.add(dialog);
        showNext();
    }

    private void showNext() {
        if (dialogs.isEmpty()) {
            return;
        }
        BaseDialog first = dialogs.get(0);
        if (!first.dismissListeners.contains(this)) {
            first.dismissListeners.add(this);
        }
        if (!first.isShowing()) {
            first.show();
        }
    }

    @Override
    public void onDialogDismiss(BaseDialog dialog) {
        List dismissListeners = dialog.dismissListeners;
        // A dialog whose listener list is null is left untouched.
        if (dismissListeners != null) {
            dismissListeners.remove(this);
        }
        dialogs.remove(dialog);
        showNext();
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // do remove on destroying the lifecycle
        if (Lifecycle.Event.ON_DESTROY == event) {
            // The owner's registry entry is dropped first, then this observer stops receiving
            // events from that lifecycle.
            registry.remove(owner);
            owner.getLifecycle().removeObserver(this);
            if (!dialogs.isEmpty()) {
                BaseDialog first = dialogs.get(0);
                dialogs.clear();
                first.dismissListeners.remove(this);
                if (first.isShowing()) {
                    first.dismiss();
                }
            }
        }
    }

}
