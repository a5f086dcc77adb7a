/*
 * Holds the settings for loading image assets: the asset folder with a trailing slash added, the
 * given asset map, and an application context taken from the callback.
 */
package app.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetLoader {
    public static final Object LOCK = new Object();
    public final Map imageAssets;
    public final String imagesFolder;
    public final Context context;

    public ImageAssetLoader(Drawable.Callback callback, String imageAssetsFolder, Map imageAssets) {
        // Ensures the folder ends with a slash
        if (!TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/') {
            // For example "images" becomes "images/"; a null or empty folder skips this and is
            // stored unchanged.
            imageAssetsFolder = imageAssetsFolder + '/';
        }
        this.imagesFolder = imageAssetsFolder;
        this.imageAssets = imageAssets;

        // Only a View callback yields a context, and the application context is kept rather than
        // the view's own; any other callback leaves context null.
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }

}
