/*
 * Holds one day's pay record for ObjectBox. It stores the base pay and duration, an overtime
 * marker, the overtime duration, multiplier and pay, the year, month and day the record belongs
 * to, a free-text remark and three title strings, plus a Long id. Every field except id has both a
 * getter and a setter, and RemunerationEntityCursor reads all of them when it stores the record.
 */
package com.bratevik.overtime.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class RemunerationEntity implements Serializable {

    // 当前日薪/时薪
    private double hourSalary;
    private double hourDuration;
    // 是否超时
    private int overTime;
    /**
     * An int code whose meaning is not fixed here. The cursor stores it in a long slot.
     */
    private int type;
    // 超时时长
    private double overTimeDuration;
    // 超时了以多少倍计算
    private double multiples;
    // 超时薪水
    private double overTimeSalary;
    @Id
    private Long id;
    /**
     * curYear, curMonth and curDay stay 0 until their setters run, because neither constructor
     * sets them. The cursor stores them as longs.
     */
    private int curYear;
    private int curMonth;
    // 用来标记此数据是当月的哪天
    private int curDay;
    /**
     * remark and the three titles below may be null. The cursor skips a null string rather than
     * storing it.
     */
    private String remark;

    // 薪资标题
    private String salaryTitle;
    // 加班薪水标题
    private String salaryOvertimeTitle;
    // 超时薪水标题
    private String overtimeSalaryTitle;

    public final double getHourDuration() {
        return this.hourDuration;
    }

    public final double getHourSalary() {
        return this.hourSalary;
    }

    public final Long getId() {
        return this.id;
    }

    public final int getOverTime() {
        return this.overTime;
    }

    public final double getOverTimeDuration() {
        return this.overTimeDuration;
    }

    public final double getOverTimeSalary() {
        return this.overTimeSalary;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final double getMultiples() {
        return this.multiples;
    }

    public final void setMultiples(double multiples) {
        this.multiples = multiples;
    }

    public final int getCurYear() {
        return this.curYear;
    }

    public final void setCurYear(int curYear) {
        this.curYear = curYear;
    }

    public final int getCurMonth() {
        return this.curMonth;
    }

    public final void setCurMonth(int curMonth) {
        this.curMonth = curMonth;
    }

    public final int getCurDay() {
        return this.curDay;
    }

    public final void setCurDay(int curDay) {
        this.curDay = curDay;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getSalaryTitle() {
        return this.salaryTitle;
    }

    public final void setSalaryTitle(String salaryTitle) {
        this.salaryTitle = salaryTitle;
    }

    public final String getSalaryOvertimeTitle() {
        return this.salaryOvertimeTitle;
    }

    public final void setSalaryOvertimeTitle(String salaryOvertimeTitle) {
        this.salaryOvertimeTitle = salaryOvertimeTitle;
    }

    public final String getOvertimeSalaryTitle() {
        return this.overtimeSalaryTitle;
    }

    public final void setOvertimeSalaryTitle(String overtimeSalaryTitle) {
        this.overtimeSalaryTitle = overtimeSalaryTitle;
    }

    public final void setHourDuration(double hourDuration) {
        this.hourDuration = hourDuration;
    }

    public final void setHourSalary(double hourSalary) {
        this.hourSalary = hourSalary;
    }

    public final void setOverTimeDuration(double overTimeDuration) {
        this.overTimeDuration = overTimeDuration;
    }

    public final void setOverTimeSalary(double overTimeSalary) {
        this.overTimeSalary = overTimeSalary;
    }

    /**
     * Leaves every number at 0, multiples included, and every string and the id null.
     */
    public RemunerationEntity() {
    }

    /**
     * The argument order differs from the field order above: hourDuration comes before hourSalary.
     * Both are doubles, so swapped arguments compile without error. The date fields, the three
     * titles and id keep their defaults.
     */
    public RemunerationEntity(double hourDuration, double hourSalary, int overTime, int type, double overTimeDuration, double overTimeSalary, double multiples, String remark) {
        this.hourDuration = hourDuration;
        this.hourSalary = hourSalary;
        this.overTime = overTime;
        this.type = type;
        this.overTimeDuration = overTimeDuration;
        this.overTimeSalary = overTimeSalary;
        this.multiples = multiples;
        this.remark = remark;
    }
}
