/*
 * Keeps RemunerationEntity objects whose packed date key lies in the inclusive range from minCode
 * to maxCode. Both bounds must be packed the same way as the key.
 */
package image.loader;

import com.bratevik.overtime.objectbox.RemunerationEntity;

import java.util.function.Predicate;

public final class RemunerationRangePredicate implements Predicate {
    public final int minCode;
    public final int maxCode;

    public RemunerationRangePredicate(int minCode, int maxCode) {
        this.minCode = minCode;
        this.maxCode = maxCode;
    }

    @Override
    public final boolean test(Object obj) {
        RemunerationEntity e = (RemunerationEntity) obj;
        // year*10000 + month*100 + day, so month 3 and day 7 add 307 to year*10000. This matches
        // calendar order while month and day stay below 100.
        int dateKey = e.getCurYear() * 10000 + e.getCurMonth() * 100 +
                e.getCurDay();
        return dateKey >= minCode && dateKey <= maxCode;
    }
}
