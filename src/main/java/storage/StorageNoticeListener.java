/*
 * Pairs the screen it acts on, held as a plain Object, with a kind code fixed at construction.
 */
package storage;

/**
 * Small listener roles chosen by kind, holding the screen they act on: kind 5 is the storage
 * notice's agreement, which goes on to ask the export screen's storage permission.
 */
public final class StorageNoticeListener {
    public final Object activity;
    public final int kind;

    public StorageNoticeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
