// Stands in for ObjectBox's native store on Arm, where no native library is served: keeps each entity's objects
// (property id -> value) in memory and in one file of the store's directory, read back when a store opens there.
package io.objectbox;

import io.objectbox.query.QueryCondition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every change rewrites the whole file, and reads, writes and Box.put all synchronize on the store
 * instance.
 */
public class BoxStore {
    private final File file;
    /**
     * Filled once by the constructor. boxFor looks entity classes up here.
     */
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    /** Entity name -> id -> property id -> value. */
    private HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> objects = new HashMap<>();
    /** Entity name -> the highest id given so far. */
    private HashMap<String, Long> lastIds = new HashMap<>();
    /**
     * Cursor handle counter. Box.put takes and increments it under the store's lock. It starts at
     * 1 in every opened store and is never saved.
     */
    long nextHandle = 1;

    @SuppressWarnings("unchecked")
    BoxStore(BoxStoreBuilder builder) {
        String model = new String(builder.model, java.nio.charset.StandardCharsets.UTF_8);
        for (EntityInfo<?> info : builder.entities) {
            // The model is read as UTF-8 text. Each entity's database name must stand on a line of
            // its own, with a newline on both sides, or the store refuses to open.
            if (!model.contains("\n" + info.getDbName() + "\n")) {
                throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
            }
            entities.put(info.getEntityClass(), info);
        }
        builder.directory.mkdirs();
        file = new File(builder.directory, "data.ser");
        if (file.exists()) {
            // The two maps are read in the order save writes them. An unreadable file stops the
            // store from opening rather than starting empty.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (HashMap<String, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
                lastIds = (HashMap<String, Long>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        // Each call returns a new Box, but all of them share this store's maps and lock.
        return new Box<>(this, info);
    }

    synchronized long write(EntityInfo<?> info, long key, HashMap<Integer, Object> values) {
        String name = info.getDbName();
        long last = lastIds.getOrDefault(name, 0L);
        // A key of 0 asks for a new id. With last at 5, key 0 gives 6. Key 10 keeps 10 and raises
        // last to 10, so the next new object gets 11. Key 3 leaves last at 10.
        long id = key != 0 ? key : last + 1;
        lastIds.put(name, Math.max(id, last));
        values.put(info.getIdProperty().id, id);
        // The map replaces any earlier one for that id as a whole, with no merging of properties,
        // and it carries the id property set just above.
        objects.computeIfAbsent(name, n -> new TreeMap<>()).put(id, values);
        save();
        return id;
    }

    /** Removes one object, or all with id 0; tells whether any was there. */
    synchronized boolean remove(EntityInfo<?> info, long id) {
        TreeMap<Long, HashMap<Integer, Object>> stored = objects.get(info.getDbName());
        // An unknown or empty entity reports false and skips the save. lastIds is untouched, so
        // new ids keep counting from the highest ever given.
        boolean removed = stored != null && (id == 0 ? !stored.isEmpty() : stored.containsKey(id));
        if (removed) {
            if (id == 0) {
                stored.clear();
            } else {
                stored.remove(id);
            }
            save();
        }
        return removed;
    }

    /** The matching objects in id order, each made with its no-arg constructor and its fields set by property name. */
    synchronized <T> List<T> read(EntityInfo<T> info, QueryCondition<T> condition) {
        List<T> result = new ArrayList<>();
        for (HashMap<Integer, Object> values : objects.getOrDefault(info.getDbName(), new TreeMap<>()).values()) {
            if (!condition.matches(values)) {
                continue;
            }
            try {
                // Each match needs a no-argument constructor. A reflection failure is rethrown as
                // IllegalStateException naming the entity.
                T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
                for (Property<T> property : info.getAllProperties()) {
                    Object value = values.get(property.id);
                    // A property with no stored value keeps the constructor's value; pairs sent
                    // with property id 0 end up here.
                    if (value != null) {
                        Field field = field(info.getEntityClass(), property.name);
                        field.setAccessible(true);
                        field.set(entity, convert(value, field.getType()));
                    }
                }
                result.add(entity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not read " + info.getEntityName(), e);
            }
        }
        return result;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Walks up the superclass chain, so inherited fields are found and a subclass field hides
        // a same-named one above it.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    private static Object convert(Object value, Class<?> type) {
        // Strings, byte arrays and other non-numbers pass through unchanged.
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        // Values arrive boxed as the cursor's argument types, such as Long or Float, and are
        // converted to the field's type. A boolean field reads any non-zero number as true, so
        // Long 2 gives true.
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return n.longValue() != 0;
        }
        return value;
    }

    private void save() {
        // Objects are written before lastIds, matching the constructor, so every stored value must
        // be Serializable. If writing fails, the change stays in memory and the exception
        // propagates.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
            out.writeObject(lastIds);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }
}
