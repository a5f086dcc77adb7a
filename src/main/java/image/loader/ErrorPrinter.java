/*
 * An RxJava consumer that prints a received Throwable's stack trace; any other object throws
 * ClassCastException.
 */
package image.loader;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorPrinter implements Consumer {

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
