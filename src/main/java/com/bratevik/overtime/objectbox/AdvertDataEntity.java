/*
 * Holds one ObjectBox record of advertising figures: for each of five ad kinds, an int count and a
 * double eCPM, plus a Long id. Apart from id, the fields are set only by the eleven-argument
 * constructor, since the class has no per-field setters. AdvertDataEntityCursor reads every field
 * through the getters when it stores the record, and writes the id the store used back through
 * setId.
 */
package com.bratevik.overtime.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class AdvertDataEntity implements Serializable {

    // 开屏广告数量
    private int kaiPingNum;

    // 原生广告数量
    private int yuanShengNum;

    // 插屏广告数量
    private int chaPingNum;

    // 激励广告数量
    private int jiLiNum;

    // 横幅广告数量
    private int hengFuNum;

    // 开屏广告ecpm
    private double kaiPingEcpm;

    // 原生广告ecpm
    private double yuanShengEcpm;

    // 插屏广告ecpm
    private double chaPingEcpm;

    // 激励广告ecpm
    private double jiLiEcpm;

    // 横幅广告ecpm
    private double hengFuEcpm;

    /**
     * Null until the record is first stored. The cursor treats null as 0 and then replaces it with
     * the id the store returns.
     */
    @Id
    private Long id;

    public final double getChaPingEcpm() {
        return this.chaPingEcpm;
    }

    public final int getChaPingNum() {
        return this.chaPingNum;
    }

    public final double getHengFuEcpm() {
        return this.hengFuEcpm;
    }

    public final int getHengFuNum() {
        return this.hengFuNum;
    }

    public final Long getId() {
        return this.id;
    }

    public final double getJiLiEcpm() {
        return this.jiLiEcpm;
    }

    public final int getJiLiNum() {
        return this.jiLiNum;
    }

    public final double getKaiPingEcpm() {
        return this.kaiPingEcpm;
    }

    public final int getKaiPingNum() {
        return this.kaiPingNum;
    }

    public final double getYuanShengEcpm() {
        return this.yuanShengEcpm;
    }

    public final int getYuanShengNum() {
        return this.yuanShengNum;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public AdvertDataEntity() {
    }

    /**
     * Takes a primitive long id, so a record built this way always has a non-null id. Passing 0
     * makes the cursor's put ask the store for a new id, while any other value targets that key.
     */
    public AdvertDataEntity(long id, int kaiPingNum, int yuanShengNum, int chaPingNum, int jiLiNum, int hengFuNum, double kaiPingEcpm, double yuanShengEcpm, double chaPingEcpm, double jiLiEcpm, double hengFuEcpm) {
        this.id = id;
        this.kaiPingNum = kaiPingNum;
        this.yuanShengNum = yuanShengNum;
        this.chaPingNum = chaPingNum;
        this.jiLiNum = jiLiNum;
        this.hengFuNum = hengFuNum;
        this.kaiPingEcpm = kaiPingEcpm;
        this.yuanShengEcpm = yuanShengEcpm;
        this.chaPingEcpm = chaPingEcpm;
        this.jiLiEcpm = jiLiEcpm;
        this.hengFuEcpm = hengFuEcpm;
    }
}
