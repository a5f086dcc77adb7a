/*
 * Writes HourlyDailyWageEntity objects into ObjectBox in two chained collect calls on one cursor
 * handle. The first call, flagged PUT_FLAG_FIRST, carries the two strings, type and wage. The
 * second, flagged PUT_FLAG_COMPLETE, carries multiples and overtimeWage with the real key and
 * returns the stored id. Property ids come from HourlyDailyWageEntityInfo in a static block.
 */
package com.bratevik.overtime.objectbox;

import entity.HourlyDailyWageEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import common.BarItemFactory;

public final class HourlyDailyWageEntityCursor extends Cursor<HourlyDailyWageEntity> {

    public static final BarItemFactory ID_GETTER = HourlyDailyWageEntityInfo.__ID_GETTER;
    public static final int typeId;
    public static final int typeNameId;
    public static final int nameId;
    public static final int wageId;
    public static final int multiplesId;
    public static final int overtimeWageId;

    @Override
    public final long getId(HourlyDailyWageEntity entity) {
        ID_GETTER.getClass();
        Long id = entity.getId();
        return id != null?id.longValue():0L;
    }

    @Override
    public final long put(HourlyDailyWageEntity entity) {
        String typeName = entity.getTypeName();
        int typeNamePropertyId;
        // A null string is passed with property id 0 so the store skips it. The same rule applies
        // to name below.
        if(typeName != null) {
            typeNamePropertyId = typeNameId;
        } else {
            typeNamePropertyId = 0;
        }

        String name = entity.getName();
        int namePropertyId;
        if(name != null) {
            namePropertyId = nameId;
        } else {
            namePropertyId = 0;
        }

        long cursorHandle = this.cursor;
        // type is widened from int into a long slot.
        long type = entity.getType();
        double wage = entity.getWage();
        collect313311(cursorHandle, 0L, PUT_FLAG_FIRST, typeNamePropertyId, typeName, namePropertyId, name, 0, null, 0, null, typeId, type, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, wageId, wage);
        Long id = entity.getId();
        cursorHandle = this.cursor;
        long key = id != null?id.longValue():0L;
        double multiples = entity.getMultiples();
        double overtimeWage = entity.getOvertimeWage();
        // A null id becomes key 0, which makes the store assign a new id. The id is written back
        // so the next put updates the same record.
        long newId = collect002033(cursorHandle, key, PUT_FLAG_COMPLETE, 0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F, multiplesId, multiples, overtimeWageId, overtimeWage, 0, 0.0D);
        entity.setId(newId);
        return newId;
    }

    public HourlyDailyWageEntityCursor(Transaction transaction, long cursor, BoxStore store) {
        super(transaction, cursor, HourlyDailyWageEntityInfo.instance, store);
    }

    static {
        typeId = HourlyDailyWageEntityInfo.type.id;
        typeNameId = HourlyDailyWageEntityInfo.typeName.id;
        nameId = HourlyDailyWageEntityInfo.name.id;
        wageId = HourlyDailyWageEntityInfo.wage.id;
        multiplesId = HourlyDailyWageEntityInfo.multiples.id;
        overtimeWageId = HourlyDailyWageEntityInfo.overtimeWage.id;
    }
}
