/*
 * Persists one failure entry for ObjectBox: a title, a long time value and a Long id that
 * FailedRecordEntityCursor assigns when the record is stored.
 */
package com.bratevik.overtime.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * 失败记录的实体
 */
@Entity
public class FailedRecordEntity implements Serializable {

    // 失败记录的标题
    private String title;

    // 失败时间
    private long time;

    @Id
    private Long id;

    public final Long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public FailedRecordEntity() {
    }

    /**
     * Leaves id null, so the first put of this object inserts a new record.
     */
    public FailedRecordEntity(String title, long time) {
        this.title = title;
        this.time = time;
    }
}
