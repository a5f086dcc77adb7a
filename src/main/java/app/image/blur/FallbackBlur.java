/*
 * Empty subclass of FileSystemPathBase with no members of its own.
 */
package app.image.blur;

import util.files.FileSystemPathBase;

public final class FallbackBlur extends FileSystemPathBase {
}
