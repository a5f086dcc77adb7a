package app.ui.callback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 整数值忽略回调
 */
public final class IgnoringIntegerConsumer implements Consumer {

    /**
     * Accepts any value, including null, and has no side effects.
     */
    @Override
    public final void accept(Object value) {
        // The emitted value is ignored
    }
}
