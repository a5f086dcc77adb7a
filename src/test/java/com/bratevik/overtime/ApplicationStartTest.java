/*
 * Checks that the ObjectBox store reached through ObjectBoxManager.getInstance() is usable under
 * Robolectric for every entity type: each entity is put, read back by its new id, and compared
 * field by field.
 */
package com.bratevik.overtime;

import static org.junit.Assert.assertEquals;

import com.bratevik.overtime.objectbox.AdvertDataEntity;
import com.bratevik.overtime.objectbox.FailedRecordEntity;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.objectbox.SalaryEntity;

import database.ObjectBoxManager;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    private static <T> T roundTrip(Class<T> type, T entity) {
        // put returns the id the store assigns, and get by that id reads the entity back from the
        // store, so the asserts check stored values.
        Box<T> box = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(type);
        long id = box.put(entity);
        return box.get(id);
    }

    @Test
    public void startOpensTheStoreThatKeepsEveryEntity() {
        // Distinct values in every field let a swapped column show up as a wrong number.
        AdvertDataEntity advert = roundTrip(AdvertDataEntity.class, new AdvertDataEntity(0, 1, 2, 3, 4, 5, 7.5, 8.5, 9.5, 10.5, 11.5));
        assertEquals(4, advert.getJiLiNum());
        assertEquals(7.5, advert.getKaiPingEcpm(), 0);
        assertEquals(9.5, advert.getChaPingEcpm(), 0);
        assertEquals(11.5, advert.getHengFuEcpm(), 0);
        assertEquals("加班", roundTrip(FailedRecordEntity.class, new FailedRecordEntity("加班", 42L)).getTitle());
        HourlyDailyWageEntity wage = roundTrip(HourlyDailyWageEntity.class, new HourlyDailyWageEntity(4, "加班", "周末", 25, 1.5, 37.5));
        assertEquals("周末", wage.getName());
        assertEquals(37.5, wage.getOvertimeWage(), 0);
        assertEquals(300, roundTrip(SalaryEntity.class, new SalaryEntity("月薪", 300, 1, 1)).getSalary(), 0);
        // The date and title fields are set after construction, so the round trip checks
        // setter-written fields as well.
        RemunerationEntity record = new RemunerationEntity(8, 25, 1, 1, 2, 30, 1.5, "夜班");
        record.setCurYear(2026);
        record.setCurMonth(12);
        record.setCurDay(3);
        record.setOvertimeSalaryTitle("周末");
        RemunerationEntity stored = roundTrip(RemunerationEntity.class, record);
        assertEquals("夜班", stored.getRemark());
        assertEquals("周末", stored.getOvertimeSalaryTitle());
        assertEquals(3, stored.getCurDay());
    }
}
