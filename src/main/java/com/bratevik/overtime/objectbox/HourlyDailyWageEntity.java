/*
 * Holds one wage entry for ObjectBox: an int type with a typeName, a name, a base wage, a
 * multiples factor and an overtimeWage, plus a Long id. Every field has a setter.
 * HourlyDailyWageEntityCursor reads all the fields back through the getters when it stores the
 * record.
 */
package com.bratevik.overtime.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * 日薪时薪实体
 */
@Entity
public class HourlyDailyWageEntity implements Serializable {
    private int type;
    private String typeName;
    private String name;
    private double wage;
    private double multiples;
    private double overtimeWage;

    /**
     * Null until stored, because neither constructor sets it.
     */
    @Id
    private Long id;

    public final Long getId() {
        return this.id;
    }

    public final double getMultiples() {
        return this.multiples;
    }

    public final String getName() {
        return this.name;
    }

    public final double getOvertimeWage() {
        return this.overtimeWage;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final double getWage() {
        return this.wage;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public final void setMultiples(double multiples) {
        this.multiples = multiples;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOvertimeWage(double overtimeWage) {
        this.overtimeWage = overtimeWage;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final void setWage(double wage) {
        this.wage = wage;
    }

    /**
     * The no-argument constructor starts multiples at 1.0, but the six-argument one uses whatever
     * it is given. A caller of that one must pass 1.0 to get the same starting factor.
     */
    public HourlyDailyWageEntity() {
        this.multiples = 1.0D;
    }

    /**
     * Does not set id, so storing the result inserts a new record.
     */
    public HourlyDailyWageEntity(int type, String typeName, String name, double wage, double multiples, double overtimeWage) {
        this.type = type;
        this.typeName = typeName;
        this.name = name;
        this.wage = wage;
        this.multiples = multiples;
        this.overtimeWage = overtimeWage;
    }
}
