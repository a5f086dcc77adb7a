/*
 * Describes the remuneration entity, one record of hours, pay rates, overtime, titles, a remark
 * and a year, month and day, to the ObjectBox runtime. A singleton holds one Property per field,
 * and the getters return that array, the id property, the names, class, model id, id getter and
 * cursor factory. Everything is a static final created in text order when the class loads, so the
 * instance must exist before the properties that reference it.
 */
package entity;

import image.loader.AppHelper;

import com.bratevik.overtime.objectbox.RemunerationEntity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import common.BarItemFactory;

public final class RemunerationEntityInfo implements EntityInfo<RemunerationEntity> {
    /**
     * The cursor factory and id getter for this entity are both built with 6.
     */
    public static final AppHelper __CURSOR_FACTORY = new AppHelper(6);

    public static final BarItemFactory __ID_GETTER = new BarItemFactory(6);

    /**
     * Must stay above the property fields; Java runs static initialisers top to bottom, so moving
     * it lower would give each Property a null entity.
     */
    public static final RemunerationEntityInfo instance = new RemunerationEntityInfo();

    /**
     * Id property: ordinal 0, model id 1, flagged as the id with stored name "id".
     */
    public static final Property<RemunerationEntity> __ID_PROPERTY = new Property<RemunerationEntity>(
            instance, 0, 1, Long.class, "id", true, "id"
    );

    /**
     * Ordinals 1 to 8 match model ids 2 to 9 one step apart.
     */
    public static final Property<RemunerationEntity> hourDuration = new Property<RemunerationEntity>(
            instance, 1, 2, double.class, "hourDuration"
    );

    public static final Property<RemunerationEntity> hourSalary = new Property<RemunerationEntity>(
            instance, 2, 3, double.class, "hourSalary"
    );

    public static final Property<RemunerationEntity> overTime = new Property<RemunerationEntity>(
            instance, 3, 4, int.class, "overTime"
    );

    public static final Property<RemunerationEntity> type = new Property<RemunerationEntity>(
            instance, 4, 5, int.class, "type"
    );

    public static final Property<RemunerationEntity> overTimeDuration = new Property<RemunerationEntity>(
            instance, 5, 6, double.class, "overTimeDuration"
    );

    public static final Property<RemunerationEntity> overTimeSalary = new Property<RemunerationEntity>(
            instance, 6, 7, double.class, "overTimeSalary"
    );

    public static final Property<RemunerationEntity> multiples = new Property<RemunerationEntity>(
            instance, 7, 8, double.class, "multiples"
    );

    public static final Property<RemunerationEntity> remark = new Property<RemunerationEntity>(
            instance, 8, 9, String.class, "remark"
    );

    /**
     * From here ordinal and model id diverge: salaryTitle is ordinal 9 with id 13,
     * salaryOvertimeTitle ordinal 10 with id 15, overtimeSalaryTitle ordinal 11 with id 14.
     */
    public static final Property<RemunerationEntity> salaryTitle = new Property<RemunerationEntity>(
            instance, 9, 13, String.class, "salaryTitle"
    );

    public static final Property<RemunerationEntity> salaryOvertimeTitle = new Property<RemunerationEntity>(
            instance, 10, 15, String.class, "salaryOvertimeTitle"
    );

    public static final Property<RemunerationEntity> overtimeSalaryTitle = new Property<RemunerationEntity>(
            instance, 11, 14, String.class, "overtimeSalaryTitle"
    );

    /**
     * The date fields take the lower ids: curYear is ordinal 12 but id 10, curMonth ordinal 13
     * with id 11, curDay ordinal 14 with id 12.
     */
    public static final Property<RemunerationEntity> curYear = new Property<RemunerationEntity>(
            instance, 12, 10, int.class, "curYear"
    );

    public static final Property<RemunerationEntity> curMonth = new Property<RemunerationEntity>(
            instance, 13, 11, int.class, "curMonth"
    );

    public static final Property<RemunerationEntity> curDay = new Property<RemunerationEntity>(
            instance, 14, 12, int.class, "curDay"
    );

    /**
     * Listed after all fifteen properties so every slot is filled; each entry's index must equal
     * its ordinal, which is why the date fields come last despite their lower ids.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RemunerationEntity>[] __ALL_PROPERTIES = new Property[]{
            __ID_PROPERTY,
            hourDuration,
            hourSalary,
            overTime,
            type,
            overTimeDuration,
            overTimeSalary,
            multiples,
            remark,
            salaryTitle,
            salaryOvertimeTitle,
            overtimeSalaryTitle,
            curYear,
            curMonth,
            curDay
    };

    @Override
    public Property<RemunerationEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RemunerationEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "RemunerationEntity";
    }

    @Override
    public String getEntityName() {
        return "RemunerationEntity";
    }

    @Override
    public Class<RemunerationEntity> getEntityClass() {
        return RemunerationEntity.class;
    }

    @Override
    public int getEntityId() {
        // Model entity id 5.
        return 5;
    }

    @Override
    public IdGetter<RemunerationEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RemunerationEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
