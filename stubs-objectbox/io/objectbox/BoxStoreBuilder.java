// Stands in for ObjectBox's native store on Arm, where no native library is served: configures and opens a store.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    /**
     * A relative default, resolved against the working directory, used unless androidContext is
     * called.
     */
    File directory = new File("objectbox", "objectbox");

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** Places the store in the app's files directory, under objectbox/objectbox. */
    public BoxStoreBuilder androidContext(Object context) {
        // The argument must be an android Context, or the cast throws ClassCastException.
        directory = new File(new File(((Context) context).getFilesDir(), "objectbox"), "objectbox");
        return this;
    }

    public BoxStore build() {
        // Each build opens a separate store, which reads any data.ser already in the directory.
        return new BoxStore(this);
    }
}
