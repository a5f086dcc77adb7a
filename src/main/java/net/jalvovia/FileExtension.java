/*
 * Each constant carries its file-name suffix, including the leading dot, in extension.
 */
package net.jalvovia;

/**
 * Kinds of cached animation files and their file-name endings.
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
