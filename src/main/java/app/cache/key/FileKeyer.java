package app.cache.key;

import androidx.annotation.NonNull;

import java.io.File;

import coil.request.Options;

/**
 * A {@link Keyer} for {@link File}s that can include the last modification date/time.
 */
public final class FileKeyer implements coil.key.Keyer<File>{

    public final boolean includeLastModifiedData;

    public FileKeyer(boolean includeLastModifiedData) {
        this.includeLastModifiedData=includeLastModifiedData;
    }

    @NonNull
    @Override
    public final String key(@NonNull File data,@NonNull Options options){
        File file=data;

        //return to caches that includes last modified date
        if(includeLastModifiedData){
            // Appending the modification time changes the key when a file at the same path is
            // rewritten, e.g. "/a.png" with time 5 gives "/a.png:5".
            return file.getPath()+':'+file.lastModified();
        }else{
            return file.getPath();
        }

    }
}
