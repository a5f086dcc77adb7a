/*
 * Maps a Long n to the Integer 60 − n, narrowing it to int first. For example, 15 gives 45, and
 * values above 60 give negatives.
 */
package image.loader;

import io.reactivex.rxjava3.functions.Function;

public final class RemainingSecondsMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return 60 - ((Long) obj).intValue();
    }
}
