/*
 * Describes the salary entity, an id, a String title, a double salary, an int type and a double
 * multiplier, to the ObjectBox runtime. A singleton holds the five Property objects, and the
 * getters return that array together with the id property, names, class, model id, id getter and
 * cursor factory, all created once in text order when the class is loaded.
 */
package entity;

import image.loader.AppHelper;

import com.bratevik.overtime.objectbox.SalaryEntity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import common.BarItemFactory;

public final class SalaryEntityInfo implements EntityInfo<SalaryEntity> {
    /**
     * This entity passes 7 to both the cursor factory and the id getter.
     */
    public static final AppHelper __CURSOR_FACTORY = new AppHelper(7);

    public static final BarItemFactory __ID_GETTER = new BarItemFactory(7);

    /**
     * Declared before the properties so that each of them is constructed with a non-null entity
     * reference.
     */
    public static final SalaryEntityInfo instance = new SalaryEntityInfo();

    public static final Property<SalaryEntity> __ID_PROPERTY = new Property<SalaryEntity>(
            instance, 0, 1, Long.class, "id", true, "id"
    );

    /**
     * Ordinals 1 to 4 match model ids 2 to 5.
     */
    public static final Property<SalaryEntity> title = new Property<SalaryEntity>(
            instance, 1, 2, String.class, "title"
    );

    public static final Property<SalaryEntity> salary = new Property<SalaryEntity>(
            instance, 2, 3, double.class, "salary"
    );

    public static final Property<SalaryEntity> type = new Property<SalaryEntity>(
            instance, 3, 4, int.class, "type"
    );

    public static final Property<SalaryEntity> multiples = new Property<SalaryEntity>(
            instance, 4, 5, double.class, "multiples"
    );

    /**
     * Must follow the five property fields; array index equals ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SalaryEntity>[] __ALL_PROPERTIES = new Property[]{
            __ID_PROPERTY,
            title,
            salary,
            type,
            multiples
    };

    @Override
    public Property<SalaryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SalaryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "SalaryEntity";
    }

    @Override
    public String getEntityName() {
        return "SalaryEntity";
    }

    @Override
    public Class<SalaryEntity> getEntityClass() {
        return SalaryEntity.class;
    }

    @Override
    public int getEntityId() {
        // Model entity id 4.
        return 4;
    }

    @Override
    public IdGetter<SalaryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SalaryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
