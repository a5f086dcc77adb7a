// Stands in for ObjectBox's native store on Arm, where no native library is served: the transaction a cursor writes in.
package io.objectbox;

/**
 * Ties a cursor's writes to the BoxStore it was opened from and holds nothing else.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
