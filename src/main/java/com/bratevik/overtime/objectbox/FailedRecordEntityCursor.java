/*
 * Writes FailedRecordEntity objects into ObjectBox in a single native collect313311 call, because
 * one string and one long fit the slots of that one call.
 */
package com.bratevik.overtime.objectbox;

import entity.FailedRecordEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import common.BarItemFactory;

public final class FailedRecordEntityCursor extends Cursor<FailedRecordEntity> {

   public static final BarItemFactory ID_GETTER = FailedRecordEntityInfo.__ID_GETTER;
   public static final int titleId;
   public static final int timeId;

   @Override
   public final long getId(FailedRecordEntity entity) {
      ID_GETTER.getClass();
      Long id = entity.getId();
      return id != null?id.longValue():0L;
   }

   @Override
   public final long put(FailedRecordEntity entity) {
      Long id = entity.getId();
      String title = entity.getTitle();
      int titlePropertyId;
      // A null title is sent with property id 0, so the store skips that slot rather than
      // receiving a null string.
      if(title != null) {
         titlePropertyId = titleId;
      } else {
         titlePropertyId = 0;
      }

      long cursorHandle = this.cursor;
      long key = id != null?id.longValue():0L;
      long time = entity.getTime();
      // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together open and finish the put in this one call.
      // Key 0 asks for a new id, and the returned id is stored back on the entity.
      long newId = collect313311(cursorHandle, key, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, titlePropertyId, title, 0, null, 0, null, 0, null, timeId, time, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
      entity.setId(newId);
      return newId;
   }

   public FailedRecordEntityCursor(Transaction transaction, long cursor, BoxStore store) {
      super(transaction, cursor, FailedRecordEntityInfo.instance, store);
   }

   static {
      titleId = FailedRecordEntityInfo.title.id;
      timeId = FailedRecordEntityInfo.time.id;
   }
}
