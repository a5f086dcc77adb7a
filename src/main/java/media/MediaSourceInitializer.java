/*
 * For each source kind, sets the data source of an extractor, which may throw IOException, or of a
 * retriever.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a media extractor or metadata retriever at one kind of source.
 */
public interface MediaSourceInitializer {
    void initExtractor(MediaExtractor extractor, Object data) throws IOException;

    void initRetriever(MediaMetadataRetriever retriever, Object data);
}
