package ui.dialog;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public abstract class ImageAssetUtils {
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri imageUri, Bundle opts) throws FileNotFoundException {
        // Accepts any image MIME type; throws FileNotFoundException when no matching content can
        // be opened.
        return resolver.openTypedAssetFile(imageUri, "image/*", opts, null);
    }
}
