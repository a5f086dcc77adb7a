package app.image.blur;

import base.FileSystemPathBase;

/**
 * Declares no members; everything it has comes from FileSystemPathBase.
 */
public final class FallbackBlur extends FileSystemPathBase {
}
