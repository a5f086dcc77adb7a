/*
 * Every query reads the RemunerationEntity box from boxStore, which must hold an open BoxStore
 * before the first call. Dates are packed as year*10000 + month*100 + day, so the order of the
 * integers matches calendar order.
 */
package database;

import com.bratevik.overtime.objectbox.RemunerationEntity;

import entity.RemunerationEntityInfo;

import image.loader.RemunerationRangePredicate;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the app's ObjectBox store, opened by MApplication, and the work-record queries by date.
 */
public final class ObjectBoxManager {
    private static final ObjectBoxManager INSTANCE = new ObjectBoxManager();
    public Object boxStore;

    public static ObjectBoxManager getInstance() {
        return INSTANCE;
    }

    private Box<RemunerationEntity> records() {
        return ((BoxStore) boxStore).boxFor(RemunerationEntity.class);
    }

    /** The records of one month, in date order. */
    public List<RemunerationEntity> findByMonth(int year, int month) {
        // Day 31 works for every month because the packed bounds only need to cover all real days;
        // February 2024 spans 20240201 to 20240231.
        return queryRange(year, month, 1, year, month, 31);
    }

    /** The first record of one day, or null. */
    public RemunerationEntity findByDay(int year, int month, int day) {
        List<RemunerationEntity> list = queryRange(year, month, day, year, month, day);
        // Records on the same day keep the order the query returned them in, because List.sort is
        // stable.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The records between the two dates, both included and given in either order, in date order. */
    public List<RemunerationEntity> queryRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        int first = startYear * 10000 + startMonth * 100 + startDay;
        int last = endYear * 10000 + endMonth * 100 + endDay;
        // The database narrows by year only. For example 2023/12/20 to 2024/01/10 loads all of
        // 2023 and 2024, and the predicate then keeps only the exact span.
        List<RemunerationEntity> all = records().query(RemunerationEntityInfo.curYear.between(Math.min(first, last) / 10000, Math.max(first, last) / 10000)).build().find();
        RemunerationRangePredicate inRange = new RemunerationRangePredicate(Math.min(first, last), Math.max(first, last));
        List<RemunerationEntity> result = new ArrayList<>();
        for (RemunerationEntity entity : all) {
            if (inRange.test(entity)) {
                result.add(entity);
            }
        }
        result.sort(Comparator.comparingInt((RemunerationEntity e) -> e.getCurYear() * 10000 + e.getCurMonth() * 100 + e.getCurDay()));
        return result;
    }
}
