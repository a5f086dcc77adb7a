/*
 * Holds one salary item for ObjectBox: a title, a salary amount, an int type, a multiples factor
 * and a Long id. multiples has no setter. It is set by the four-argument constructor and can only
 * be cleared to 0 through resetMultiples.
 */
package com.bratevik.overtime.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class SalaryEntity implements Serializable {

    // 名称
    private String title;
    // 薪资
    private double salary;
    private int type;
    private double multiples;

    @Id
    private Long id;

    public final Long getId() {
        return this.id;
    }

    public final double getMultiples() {
        return this.multiples;
    }

    public final double getSalary() {
        return this.salary;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * Sets multiples to 0 rather than to a chosen value, and the next put stores that 0.
     */
    public final void resetMultiples() {
        this.multiples = 0D;
    }

    public final void setSalary(double salary) {
        this.salary = salary;
    }

    public int getType() {
        return this.type;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public SalaryEntity() {
    }

    public SalaryEntity(String title, double salary, int type, double multiples) {
        this.title = title;
        this.salary = salary;
        this.type = type;
        this.multiples = multiples;
    }
}
