/*
 * Holds one final reference to the application object given at construction.
 */
package image.loader;

import com.bratevik.overtime.MApplication;

public final class AppHolder {
    public final MApplication app;

    public AppHolder(MApplication app) {
        this.app = app;
    }
}
