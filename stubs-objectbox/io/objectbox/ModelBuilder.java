// Stands in for ObjectBox's native store on Arm, where no native library is served: the model, here the names of
// its entities, one a line; ids and flags only matter to the native store's file format.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Collects the model as UTF-8 text. Each entity(name) call appends the name and a newline, and
 * build() returns those bytes. Every id, uid, flag and property call returns its builder without
 * recording anything, so only entity names and their order reach the result.
 */
public class ModelBuilder {
    /**
     * Starts with a newline, so adding entities "A" and then "B" builds the text "\nA\nB\n" and
     * every name sits between two newlines. With no entities, the result is a single newline byte.
     */
    private final StringBuilder names = new StringBuilder("\n");

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        names.append(name).append('\n');
        return new EntityBuilder();
    }

    public byte[] build() {
        return names.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            // Returns the outer builder, so a chain such as entity(...).entityDone().entity(...)
            // keeps appending to the same name list.
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
