/*
 * Describes the hourly or daily wage entity to the ObjectBox runtime: a singleton carries one
 * Property for the id, an int type, two String names and three double amounts. The getters hand
 * back the shared property array, id property, names, entity class, model id, id getter and cursor
 * factory, all built once during static initialisation.
 */
package entity;

import image.loader.AppHelper;

import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import common.BarItemFactory;

public final class HourlyDailyWageEntityInfo implements EntityInfo<HourlyDailyWageEntity> {
    /**
     * Cursor factory and id getter are built with this entity's own number, 5.
     */
    public static final AppHelper __CURSOR_FACTORY = new AppHelper(5);

    public static final BarItemFactory __ID_GETTER = new BarItemFactory(5);

    /**
     * Declared ahead of the properties, which read it during static initialisation; if it came
     * later they would receive null.
     */
    public static final HourlyDailyWageEntityInfo instance = new HourlyDailyWageEntityInfo();

    public static final Property<HourlyDailyWageEntity> __ID_PROPERTY = new Property<HourlyDailyWageEntity>(
            instance, 0, 1, Long.class, "id", true, "id"
    );

    public static final Property<HourlyDailyWageEntity> type = new Property<HourlyDailyWageEntity>(
            instance, 1, 2, int.class, "type"
    );

    /**
     * Ordinal and model id differ here: typeName is ordinal 2 but id 5, and name is ordinal 3 but
     * id 3, so ordinals follow the array order while ids keep their own numbering.
     */
    public static final Property<HourlyDailyWageEntity> typeName = new Property<HourlyDailyWageEntity>(
            instance, 2, 5, String.class, "typeName"
    );

    public static final Property<HourlyDailyWageEntity> name = new Property<HourlyDailyWageEntity>(
            instance, 3, 3, String.class, "name"
    );

    public static final Property<HourlyDailyWageEntity> wage = new Property<HourlyDailyWageEntity>(
            instance, 4, 4, double.class, "wage"
    );

    public static final Property<HourlyDailyWageEntity> multiples = new Property<HourlyDailyWageEntity>(
            instance, 5, 6, double.class, "multiples"
    );

    public static final Property<HourlyDailyWageEntity> overtimeWage = new Property<HourlyDailyWageEntity>(
            instance, 6, 7, double.class, "overtimeWage"
    );

    /**
     * Comes after the seven property fields so none of them is still null; position in the array
     * equals ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HourlyDailyWageEntity>[] __ALL_PROPERTIES = new Property[]{
            __ID_PROPERTY,
            type,
            typeName,
            name,
            wage,
            multiples,
            overtimeWage
    };

    @Override
    public Property<HourlyDailyWageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HourlyDailyWageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "HourlyDailyWageEntity";
    }

    @Override
    public String getEntityName() {
        return "HourlyDailyWageEntity";
    }

    @Override
    public Class<HourlyDailyWageEntity> getEntityClass() {
        return HourlyDailyWageEntity.class;
    }

    @Override
    public int getEntityId() {
        // Model entity id 6.
        return 6;
    }

    @Override
    public IdGetter<HourlyDailyWageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HourlyDailyWageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
