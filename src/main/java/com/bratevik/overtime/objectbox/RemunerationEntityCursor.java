/*
 * Writes RemunerationEntity objects into ObjectBox as one put split over four native collect calls
 * on the same cursor handle. The four optional strings go first in a string-only call flagged
 * PUT_FLAG_FIRST. The two ints and three doubles come next, then the three date ints and
 * overTimeSalary. multiples goes last, in the call flagged PUT_FLAG_COMPLETE that also carries the
 * key and returns the id. Property ids are copied from RemunerationEntityInfo in the static block
 * when the class loads, before any put can use them.
 */
package com.bratevik.overtime.objectbox;

import entity.RemunerationEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import common.BarItemFactory;

public final class RemunerationEntityCursor extends Cursor<RemunerationEntity> {

    public static final BarItemFactory ID_GETTER = RemunerationEntityInfo.__ID_GETTER;
    /**
     * Fourteen property ids, one per stored field. Each one tags a slot in a collect call, and a
     * tag of 0 marks an unused slot.
     */
    public static final int hourDurationId;
    public static final int hourSalaryId;
    public static final int overTimeId;
    public static final int typeId;
    public static final int overTimeDurationId;
    public static final int overTimeSalaryId;
    public static final int multiplesId;
    public static final int remarkId;
    public static final int salaryTitleId;
    public static final int salaryOvertimeTitleId;
    public static final int overtimeSalaryTitleId;
    public static final int curYearId;
    public static final int curMonthId;
    public static final int curDayId;

    @Override
    public final long getId(RemunerationEntity entity) {
        ID_GETTER.getClass();
        Long id = entity.getId();
        return id != null?id.longValue():0L;
    }

    @Override
    public final long put(RemunerationEntity entity) {
        String remark = entity.getRemark();
        int remarkPropertyId;
        // Each string is paired with its property id only when it is non-null. A null string gets
        // id 0, so its slot is skipped. The three titles below follow the same rule.
        if(remark != null) {
            remarkPropertyId = remarkId;
        } else {
            remarkPropertyId = 0;
        }

        String salaryTitle = entity.getSalaryTitle();
        int salaryTitlePropertyId;
        if(salaryTitle != null) {
            salaryTitlePropertyId = salaryTitleId;
        } else {
            salaryTitlePropertyId = 0;
        }

        String salaryOvertimeTitle = entity.getSalaryOvertimeTitle();
        int salaryOvertimeTitlePropertyId;
        if(salaryOvertimeTitle != null) {
            salaryOvertimeTitlePropertyId = salaryOvertimeTitleId;
        } else {
            salaryOvertimeTitlePropertyId = 0;
        }

        String overtimeSalaryTitle = entity.getOvertimeSalaryTitle();
        int overtimeSalaryTitlePropertyId;
        if(overtimeSalaryTitle != null) {
            overtimeSalaryTitlePropertyId = overtimeSalaryTitleId;
        } else {
            overtimeSalaryTitlePropertyId = 0;
        }

        // Opens the put with key 0. This call carries exactly four string slots, one for each of
        // the four strings here.
        collect400000(this.cursor, 0L, PUT_FLAG_FIRST, remarkPropertyId, remark, salaryTitlePropertyId, salaryTitle, salaryOvertimeTitlePropertyId, salaryOvertimeTitle, overtimeSalaryTitlePropertyId, overtimeSalaryTitle);
        long cursorHandle = this.cursor;
        // overTime and type are ints widened into the two long slots of collect002033.
        long overTime = entity.getOverTime();
        long type = entity.getType();
        double hourDuration = entity.getHourDuration();
        double hourSalary = entity.getHourSalary();
        double overTimeDuration = entity.getOverTimeDuration();
        // This call has no flag and key 0, so it only adds values to the put opened above. Its
        // three float slots are unused.
        collect002033(cursorHandle, 0L, 0, overTimeId, overTime, typeId, type, 0, 0.0F, 0, 0.0F, 0, 0.0F, hourDurationId, hourDuration, hourSalaryId, hourSalary, overTimeDurationId, overTimeDuration);
        long curYear = entity.getCurYear();
        cursorHandle = this.cursor;
        long curMonth = entity.getCurMonth();
        long curDay = entity.getCurDay();
        double overTimeSalary = entity.getOverTimeSalary();
        // curYear, curMonth and curDay travel in the three long slots, and overTimeSalary in the
        // double slot.
        collect313311(cursorHandle, 0L, 0, 0, null, 0, null, 0, null, 0, null, curYearId, curYear, curMonthId, curMonth, curDayId, curDay, 0, 0, 0, 0, 0, 0, 0, 0.0F, overTimeSalaryId, overTimeSalary);
        cursorHandle = this.cursor;
        Long id = entity.getId();
        long key = id != null?id.longValue():0L;
        // This last call carries the real key, which is 0 for an entity never stored. Its
        // PUT_FLAG_COMPLETE ends the put and returns the id, and the put is only finished by this
        // call.
        long newId = collect313311(cursorHandle, key, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, multiplesId, entity.getMultiples());
        // Storing the id back means a second put of the same object updates that record. For
        // example, a new entity with a null id is sent as key 0 and comes back holding the id the
        // store assigned.
        entity.setId(newId);
        return newId;
    }

    public RemunerationEntityCursor(Transaction transaction, long cursor, BoxStore store) {
        super(transaction, cursor, RemunerationEntityInfo.instance, store);
    }

    static {
        // These ids must be set before any put, which the static initializer guarantees because it
        // runs when the class loads.
        hourDurationId = RemunerationEntityInfo.hourDuration.id;
        hourSalaryId = RemunerationEntityInfo.hourSalary.id;
        overTimeId = RemunerationEntityInfo.overTime.id;
        typeId = RemunerationEntityInfo.type.id;
        overTimeDurationId = RemunerationEntityInfo.overTimeDuration.id;
        overTimeSalaryId = RemunerationEntityInfo.overTimeSalary.id;
        multiplesId = RemunerationEntityInfo.multiples.id;
        remarkId = RemunerationEntityInfo.remark.id;
        salaryTitleId = RemunerationEntityInfo.salaryTitle.id;
        salaryOvertimeTitleId = RemunerationEntityInfo.salaryOvertimeTitle.id;
        overtimeSalaryTitleId = RemunerationEntityInfo.overtimeSalaryTitle.id;
        curYearId = RemunerationEntityInfo.curYear.id;
        curMonthId = RemunerationEntityInfo.curMonth.id;
        curDayId = RemunerationEntityInfo.curDay.id;
    }
}
