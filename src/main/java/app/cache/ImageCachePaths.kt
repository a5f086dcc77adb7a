/*
 * Resolves the image_cache directory against a base File: when that name carries no root prefix,
 * it is appended to the base path, adding a separator only if one is missing.
 */
package app.cache

import java.io.File
import util.files.FileSystemPathBase

abstract class ImageCachePaths : FileSystemPathBase() {
    companion object {
        fun resolveImageCacheDir(file: File): File {
            val relative = File("image_cache")
            val path = relative.path
            val separatorChar = File.separatorChar
            val firstSeparator = path.indexOf(separatorChar)
            // Length of the root prefix of the path; 0 means the path is relative
            var rootLength = 0
            if (firstSeparator == 0) {
                rootLength = 1
                if (path.length > 1 && (path[1] == separatorChar)) {
                    val hostEnd = path.indexOf(separatorChar, 2)
                    if (hostEnd >= 0) {
                        val shareEnd = path.indexOf(separatorChar, hostEnd + 1)
                        // Example with '/': for //h/s/x, hostEnd is 3 and shareEnd is 5, so
                        // rootLength is 6, covering //h/s/; with no separator after the host, the
                        // whole path counts as root.
                        rootLength = if (shareEnd >= 0) shareEnd + 1 else path.length
                    }
                }
            } else if (firstSeparator > 0 && (path[firstSeparator - 1] == ':')) {
                // A drive prefix such as C:/x gives rootLength 3; a bare C: is handled by the next
                // branch.
                rootLength = firstSeparator + 1
            } else if (firstSeparator == -1 && path.endsWith(':')) {
                rootLength = path.length
            }

            if (rootLength > 0) return relative
            val baseName = file.toString()
            // Base /data gives /data/image_cache, base /data/ gives /data/image_cache too, and an
            // empty base gives just image_cache.
            return if (baseName.isNotEmpty() && !baseName.endsWith(separatorChar)) {
                File(baseName + separatorChar + relative)
            } else {
                File(baseName + relative)
            }
        }
    }
}
