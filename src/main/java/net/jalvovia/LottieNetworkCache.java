/*
 * Stores downloaded animation data as files in a dedicated folder of the app's cache directory and
 * looks them up again by URL. Each URL maps to a file name through buildCacheFileName, which
 * strips non-word characters and hashes long names. saveToCache writes under the temporary form of
 * that name, while findCachedFile checks only the final forms, trying JSON, then ZIP, then GZIP.
 */
package net.jalvovia;

import android.content.Context;

import app.inspect.GeneralUtils;
import app.listener.ActionDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LottieNetworkCache {
  public final ActionDispatcher provider;


  public LottieNetworkCache(ActionDispatcher provider) {
    this.provider = provider;
  }

  /**
   * Returns the first existing file in that order, or null when none exists.
   */
  public final File findCachedFile(String url) {
    File file = new File(getCacheDir(), buildCacheFileName(url, FileExtension.JSON, false));
    if (file.exists()) {
      return file;
    } else {
      file = new File(getCacheDir(), buildCacheFileName(url, FileExtension.ZIP, false));
      if (file.exists()) {
        return file;
      } else {
        file = new File(getCacheDir(), buildCacheFileName(url, FileExtension.GZIP, false));
        return file.exists() ? file : null;
      }
    }
  }

  public static String buildCacheFileName(String url, FileExtension extension, boolean tempFile) {
    String extension1 = extension.extension;
    if (tempFile) {
      extension1 = ".temp".concat(extension1);
    }

    url = url.replaceAll("\\W+", "");
    int MAX_FILE_LENGTH = 250 - 8;
    // With a 5-character extension string the limit is 242 - 5 = 237 characters; longer names are
    // replaced by the 32-character hex MD5 of the stripped URL.
    int MAX_BASE_FILENAME_LENGTH = MAX_FILE_LENGTH - extension1.length();

    if (url.length() > MAX_BASE_FILENAME_LENGTH) {
      MessageDigest messageDigest;
      try {
        messageDigest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
        // Without MD5 the stripped name is cut to the maximum length instead.
        url = url.substring(0, MAX_BASE_FILENAME_LENGTH);
        return GeneralUtils.concatThreeStrings("lottie_cache_", url, extension1);
      }

      byte[] digest = messageDigest.digest(url.getBytes());
      StringBuilder sb = new StringBuilder();

      for (int i = 0; i < digest.length; i++) {
        sb.append(String.format("%02x", digest[i]));
      }

      url = sb.toString();
    }

    return GeneralUtils.concatThreeStrings("lottie_cache_", url, extension1);
  }

  /**
   * Copies the stream in 1024-byte chunks and closes both the output file and the caller's stream,
   * even when copying fails; the returned file carries the temporary name, which findCachedFile
   * does not look for.
   */
  public final File saveToCache(String url, InputStream stream, FileExtension extension) throws IOException {
    String filename = buildCacheFileName(url, extension, true);
    File file = new File(getCacheDir(), filename);

    try {
      FileOutputStream output = new FileOutputStream(file);

      try {
        byte[] buffer = new byte[1024];

        int read;
        while((read = stream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }

        output.flush();
      } finally {
        output.close();
      }
    } finally {
      stream.close();
    }

    return file;
  }
  public final File getCacheDir() {
    File cacheDir = new File(((Context) provider.target).getCacheDir(), "lottie_network_cache");
    // A plain file with the folder's name is deleted so the folder can be created; the path is
    // rebuilt on every call.
    if (cacheDir.isFile()) {
      cacheDir.delete();
    }

    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

}
