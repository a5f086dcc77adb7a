/*
 * Writes AdvertDataEntity objects into the ObjectBox store through the library's native collect
 * calls. A static block copies each property's numeric id from AdvertDataEntityInfo when the class
 * loads. put then sends the entity's values in three chained calls on the same cursor handle,
 * opened with PUT_FLAG_FIRST and closed with PUT_FLAG_COMPLETE. getId and put both map a null
 * entity id to 0.
 */
package com.bratevik.overtime.objectbox;

import entity.AdvertDataEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import common.BarItemFactory;

public final class AdvertDataEntityCursor extends Cursor<AdvertDataEntity> {

   public static final BarItemFactory ID_GETTER = AdvertDataEntityInfo.__ID_GETTER;
   /**
    * These property ids are filled once in the static block and used as slot tags in put. A tag of
    * 0 tells a collect call to ignore that slot.
    */
   public static final int kaiPingNumId;
   public static final int yuanShengNumId;
   public static final int chaPingNumId;
   public static final int jiLiNumId;
   public static final int hengFuNumId;
   public static final int kaiPingEcpmId;
   public static final int yuanShengEcpmId;
   public static final int chaPingEcpmId;
   public static final int jiLiEcpmId;
   public static final int hengFuEcpmId;

   @Override
   public final long getId(AdvertDataEntity entity) {
      // Throws if ID_GETTER is null. The returned class is unused.
      ID_GETTER.getClass();
      Long id = entity.getId();
      // An entity that has never been stored reports 0.
      return id != null?id.longValue():0L;
   }

   @Override
   public final long put(AdvertDataEntity entity) {
      long cursorHandle = this.cursor;
      // The int counts are widened to long because the collect slots that carry them are long
      // slots.
      long kaiPingNum = entity.getKaiPingNum();
      long yuanShengNum = entity.getYuanShengNum();
      double kaiPingEcpm = entity.getKaiPingEcpm();
      double yuanShengEcpm = entity.getYuanShengEcpm();
      double chaPingEcpm = entity.getChaPingEcpm();
      // The first call opens the put with key 0. It carries kaiPingNum and yuanShengNum in long
      // slots and three eCPMs in double slots, and leaves the three float slots unused with tag 0.
      collect002033(cursorHandle, 0L, PUT_FLAG_FIRST, kaiPingNumId, kaiPingNum, yuanShengNumId, yuanShengNum, 0, 0.0F, 0, 0.0F, 0, 0.0F, kaiPingEcpmId, kaiPingEcpm, yuanShengEcpmId, yuanShengEcpm, chaPingEcpmId, chaPingEcpm);
      cursorHandle = this.cursor;
      long chaPingNum = entity.getChaPingNum();
      long jiLiNum = entity.getJiLiNum();
      long hengFuNum = entity.getHengFuNum();
      double jiLiEcpm = entity.getJiLiEcpm();
      // This middle call has no flag and carries the other three counts and jiLiEcpm, skipping the
      // string and byte slots. It must come after the opening call and before the completing one
      // to be part of this put.
      collect313311(cursorHandle, 0L, 0, 0, null, 0, null, 0, null, 0, null, chaPingNumId, chaPingNum, jiLiNumId, jiLiNum, hengFuNumId, hengFuNum, 0, 0, 0, 0, 0, 0, 0, 0.0F, jiLiEcpmId, jiLiEcpm);
      cursorHandle = this.cursor;
      Long id = entity.getId();
      long key = id != null?id.longValue():0L;
      // Only this final PUT_FLAG_COMPLETE call carries the real key, and it returns the id the
      // store used. For key 0 that is a newly assigned id.
      long newId = collect313311(cursorHandle, key, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, hengFuEcpmId, entity.getHengFuEcpm());
      // Writing the id back makes a later put of the same object update that record instead of
      // inserting another.
      entity.setId(newId);
      return newId;
   }

   public AdvertDataEntityCursor(Transaction transaction, long cursor, BoxStore store) {
      super(transaction, cursor, AdvertDataEntityInfo.instance, store);
   }

   static {
      kaiPingNumId = AdvertDataEntityInfo.kaiPingNum.id;
      yuanShengNumId = AdvertDataEntityInfo.yuanShengNum.id;
      chaPingNumId = AdvertDataEntityInfo.chaPingNum.id;
      jiLiNumId = AdvertDataEntityInfo.jiLiNum.id;
      hengFuNumId = AdvertDataEntityInfo.hengFuNum.id;
      kaiPingEcpmId = AdvertDataEntityInfo.kaiPingEcpm.id;
      yuanShengEcpmId = AdvertDataEntityInfo.yuanShengEcpm.id;
      chaPingEcpmId = AdvertDataEntityInfo.chaPingEcpm.id;
      jiLiEcpmId = AdvertDataEntityInfo.jiLiEcpm.id;
      hengFuEcpmId = AdvertDataEntityInfo.hengFuEcpm.id;
   }
}
