/*
 * Describes the stored advert-statistics record to the ObjectBox runtime. A singleton publishes
 * one Property per persisted field, plus the id property, the entity's name, class and model id,
 * and the shared id getter and cursor factory that the runtime uses to read ids and to create
 * cursors. Every member is a static final built when the class is initialised, and the getters
 * only hand those objects back, so one set of metadata serves all uses of this entity.
 */
package entity;

import image.loader.AppHelper;

import com.bratevik.overtime.objectbox.AdvertDataEntity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import common.BarItemFactory;

public final class AdvertDataEntityInfo implements EntityInfo<AdvertDataEntity> {
    /**
     * A shared AppHelper serves as this entity's cursor factory and a BarItemFactory as its id
     * getter; each entity info class passes its own number (3 here).
     */
    public static final AppHelper __CURSOR_FACTORY = new AppHelper(3);

    public static final BarItemFactory __ID_GETTER = new BarItemFactory(3);

    /**
     * Must be declared before the properties below: static fields initialise in text order, so
     * each Property receives this already-built instance rather than null.
     */
    public static final AdvertDataEntityInfo instance = new AdvertDataEntityInfo();

    /**
     * Ordinal 0 and model id 1; the two extra arguments mark it as the id property and give its
     * stored name, and it uses the boxed Long type.
     */
    public static final Property<AdvertDataEntity> __ID_PROPERTY = new Property<AdvertDataEntity>(
            instance, 0, 1, Long.class, "id", true, "id"
    );

    public static final Property<AdvertDataEntity> kaiPingNum = new Property<AdvertDataEntity>(
            instance, 1, 2, int.class, "kaiPingNum"
    );

    public static final Property<AdvertDataEntity> yuanShengNum = new Property<AdvertDataEntity>(
            instance, 2, 3, int.class, "yuanShengNum"
    );

    public static final Property<AdvertDataEntity> chaPingNum = new Property<AdvertDataEntity>(
            instance, 3, 4, int.class, "chaPingNum"
    );

    public static final Property<AdvertDataEntity> jiLiNum = new Property<AdvertDataEntity>(
            instance, 4, 5, int.class, "jiLiNum"
    );

    public static final Property<AdvertDataEntity> hengFuNum = new Property<AdvertDataEntity>(
            instance, 5, 6, int.class, "hengFuNum"
    );

    /**
     * The first number is the property's index in __ALL_PROPERTIES and the second its model
     * property id; for the Ecpm fields they run in different orders (chaPingEcpm is ordinal 6 but
     * id 9, kaiPingEcpm ordinal 10 but id 7), so neither can be derived from the other.
     */
    public static final Property<AdvertDataEntity> chaPingEcpm = new Property<AdvertDataEntity>(
            instance, 6, 9, double.class, "chaPingEcpm"
    );

    public static final Property<AdvertDataEntity> yuanShengEcpm = new Property<AdvertDataEntity>(
            instance, 7, 8, double.class, "yuanShengEcpm"
    );

    public static final Property<AdvertDataEntity> hengFuEcpm = new Property<AdvertDataEntity>(
            instance, 8, 11, double.class, "hengFuEcpm"
    );

    public static final Property<AdvertDataEntity> jiLiEcpm = new Property<AdvertDataEntity>(
            instance, 9, 10, double.class, "jiLiEcpm"
    );

    public static final Property<AdvertDataEntity> kaiPingEcpm = new Property<AdvertDataEntity>(
            instance, 10, 7, double.class, "kaiPingEcpm"
    );

    /**
     * Declared after every property so no slot holds null, and each entry's position must equal
     * that property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AdvertDataEntity>[] __ALL_PROPERTIES = new Property[]{
            __ID_PROPERTY,
            kaiPingNum,
            yuanShengNum,
            chaPingNum,
            jiLiNum,
            hengFuNum,
            chaPingEcpm,
            yuanShengEcpm,
            hengFuEcpm,
            jiLiEcpm,
            kaiPingEcpm
    };

    @Override
    public Property<AdvertDataEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AdvertDataEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Database name and entity name are the same string.
        return "AdvertDataEntity";
    }

    @Override
    public String getEntityName() {
        return "AdvertDataEntity";
    }

    @Override
    public Class<AdvertDataEntity> getEntityClass() {
        return AdvertDataEntity.class;
    }

    @Override
    public int getEntityId() {
        // Model entity id 2; the other entity info classes use 3 through 6, so each value stays
        // distinct.
        return 2;
    }

    @Override
    public IdGetter<AdvertDataEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AdvertDataEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
