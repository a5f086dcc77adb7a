/*
 * Describes the failed-record entity, a boxed Long id plus a String title and a long time, to the
 * ObjectBox runtime. A singleton carries the three Property objects, and the getters return the
 * shared property array, the id property, the names, class, model id, id getter and cursor
 * factory, all fixed once the class has been initialised.
 */
package entity;

import image.loader.AppHelper;

import com.bratevik.overtime.objectbox.FailedRecordEntity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import common.BarItemFactory;

public final class FailedRecordEntityInfo implements EntityInfo<FailedRecordEntity> {
    public static final AppHelper __CURSOR_FACTORY = new AppHelper(4);

    public static final BarItemFactory __ID_GETTER = new BarItemFactory(4);

    /**
     * Placed before the properties because static initialisers run in text order and each Property
     * needs this non-null instance.
     */
    public static final FailedRecordEntityInfo instance = new FailedRecordEntityInfo();

    public static final Property<FailedRecordEntity> __ID_PROPERTY = new Property<FailedRecordEntity>(
            instance, 0, 1, Long.class, "id", true, "id"
    );

    /**
     * Ordinals 1 and 2 equal model ids 2 and 3 here, so the two numbers agree for every field.
     */
    public static final Property<FailedRecordEntity> title = new Property<FailedRecordEntity>(
            instance, 1, 2, String.class, "title"
    );

    public static final Property<FailedRecordEntity> time = new Property<FailedRecordEntity>(
            instance, 2, 3, long.class, "time"
    );

    /**
     * Must follow the property fields; the array order mirrors the ordinals 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FailedRecordEntity>[] __ALL_PROPERTIES = new Property[]{
            __ID_PROPERTY,
            title,
            time
    };

    @Override
    public Property<FailedRecordEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FailedRecordEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "FailedRecordEntity";
    }

    @Override
    public String getEntityName() {
        return "FailedRecordEntity";
    }

    @Override
    public Class<FailedRecordEntity> getEntityClass() {
        return FailedRecordEntity.class;
    }

    @Override
    public int getEntityId() {
        // Model entity id 3, distinct from the ids returned by the other entity info classes.
        return 3;
    }

    @Override
    public IdGetter<FailedRecordEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FailedRecordEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
