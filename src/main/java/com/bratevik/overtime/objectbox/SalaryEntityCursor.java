/*
 * Writes SalaryEntity objects into ObjectBox in two chained collect313311 calls on the same cursor
 * handle. The first call opens the put with title, type and salary. The second completes it with
 * multiples and the key, and returns the id, which is then set on the entity. Property ids come
 * from SalaryEntityInfo in a static block.
 */
package com.bratevik.overtime.objectbox;

import entity.SalaryEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import common.BarItemFactory;

public final class SalaryEntityCursor extends Cursor<SalaryEntity> {

    public static final BarItemFactory ID_GETTER = SalaryEntityInfo.__ID_GETTER;
    public static final int titleId;
    public static final int salaryId;
    public static final int typeId;
    public static final int multiplesId;

    @Override
    public final long getId(SalaryEntity entity) {
        ID_GETTER.getClass();
        Long id = entity.getId();
        return id != null?id.longValue():0L;
    }

    @Override
    public final long put(SalaryEntity entity) {
        String title = entity.getTitle();
        int titlePropertyId;
        // A null title is sent with property id 0, so the store skips that slot.
        if(title != null) {
            titlePropertyId = titleId;
        } else {
            titlePropertyId = 0;
        }

        long cursorHandle = this.cursor;
        long type = entity.getType();
        double salary = entity.getSalary();
        // The int type goes into a long slot. The key is 0 here because only the completing call
        // carries the real key.
        collect313311(cursorHandle, 0L, PUT_FLAG_FIRST, titlePropertyId, title, 0, null, 0, null, 0, null, typeId, type, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, salaryId, salary);
        cursorHandle = this.cursor;
        Long id = entity.getId();
        double multiples = entity.getMultiples();
        // A null id is sent as 0, which asks the store for a new id. Any other id makes the put
        // overwrite the record with that id.
        long newId = collect313311(cursorHandle, id == null ? 0L : id.longValue(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, multiplesId, multiples);
        entity.setId(newId);
        return newId;
    }

    public SalaryEntityCursor(Transaction transaction, long cursor, BoxStore store) {
        super(transaction, cursor, SalaryEntityInfo.instance, store);
    }

    static {
        titleId = SalaryEntityInfo.title.id;
        salaryId = SalaryEntityInfo.salary.id;
        typeId = SalaryEntityInfo.type.id;
        multiplesId = SalaryEntityInfo.multiples.id;
    }
}
