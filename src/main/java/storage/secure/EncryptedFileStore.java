/*
 * Reads and writes ChaCha20-encrypted text files inside a directory tree rooted in the app's data
 * directory, and formats chained error messages. Directories resolve lazily: a store with no
 * parent lives directly under the data directory, a child store under its parent's directory, and
 * the result is cached after the first call. A file is read as a 12-byte nonce followed by
 * ciphertext and decoded as UTF-8. Writing passes the text bytes to StoreEncryptor with a ChaCha20
 * cipher. getMessage formats the pattern in str with stored arguments and appends the parent's
 * message.
 */
package storage.secure;

import android.content.pm.ApplicationInfo;

import app.crypto.ChaCha20;
import app.crypto.KeyProvider;
import app.db.StoreEncryptor;

import com.bumptech.glide.IncomeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Fields are reused per constructor; parent is the parent store or null. object2 holds either a
 * directory File (cached once resolved) or format arguments. object3 holds either the context
 * holder or the cached message.
 */
public final class EncryptedFileStore {
  public final boolean direct;
  public Object parent, object3;
  public Serializable object2;
  public final String str;

  /**
   * Leaves object2 null so getDirectory resolves the path on first use.
   */
  public EncryptedFileStore(com.baidu.cesium.e.ContextHolder contextHolder, String str, EncryptedFileStore parent) {
    this.object3 = contextHolder;
    this.direct = false;
    this.str = str;
    this.parent = parent;
  }

  public EncryptedFileStore(EncryptedFileStore parent, Object... objects) {
    this.direct = false;
    this.str = "property %s invalid";
    this.object2 = objects;
    this.parent = parent;
    // With no arguments the message is the unformatted pattern, cached at once in object3.
    if (objects.length == 0) {
      this.object3 = this.str;
    }
  }

  public EncryptedFileStore(boolean direct, String str, Object... objects) {
    this.direct = direct;
    this.str = str;
    this.object2 = objects;
    this.parent = null;
    if (objects.length == 0) {
      this.object3 = str;
    }
  }

  /**
   * The directory is known here, so getDirectory returns it without using the context holder.
   */
  public EncryptedFileStore(com.baidu.cesium.e.ContextHolder contextHolder, File file) {
    this.object3 = contextHolder;
    this.direct = true;
    this.object2 = file;
    this.str = file.getName();
  }

  public String readEncryptedString(String fName) {
    File dir = getDirectory();
    // Creates any missing folders before the file is opened.
    dir.mkdirs();
    File f = new File(dir, fName);

    FileInputStream is = null;
    ByteArrayOutputStream buffer = null;

    try {
      buffer = new ByteArrayOutputStream();
      is = new FileInputStream(f);

      int nRead;
      byte[] data = new byte[8192];

      // Reads the whole file into memory in 8192-byte chunks; read returns -1 at end of file,
      // which ends the loop.
      while((nRead = is.read(data)) > 0){
        buffer.write(data, 0, nRead);
      }

      byte[] binary = buffer.toByteArray();

      Object shared = ChaCha20.shared;
      ByteBuffer input = ByteBuffer.wrap(binary);
      // Shorter input has no room for the nonce; this exception is caught below like any other
      // failure, and the method then returns an empty string.
      if (input.remaining() < 12) {
        throw new GeneralSecurityException("data too short");
      }
      byte[] iv = new byte[12];
      input.get(iv);

      // decrypted data
      ByteBuffer output = ByteBuffer.allocate(input.remaining());
      ChaCha20.decrypt(iv, KeyProvider.getKey(), output, input);
      binary = output.array();
      return new String(binary, "UTF-8");
    } catch (Exception ex) {
    } finally {
      IncomeUtils.closeQuietly(is);
      IncomeUtils.closeQuietly(buffer);
    }
    return "";
  }

  public boolean writeEncryptedString(String fName, String data) {
    File dir = getDirectory();
    dir.mkdirs();

    File f = new File(dir, fName);
    FileOutputStream fOut = null;

    try {
      // Opening without append replaces any earlier content; any exception yields false, otherwise
      // true, and the stream is closed quietly either way.
      fOut = new FileOutputStream(f);
      StoreEncryptor boxManager = new StoreEncryptor(10, false);
      boxManager.cipher = new ChaCha20();
      fOut.write(boxManager.encrypt(data.getBytes()));
    } catch (Exception ex) {
      return false;
    } finally {
      IncomeUtils.closeQuietly(fOut);
    }
    return true;
  }

  public File getDirectory() {
    EncryptedFileStore parent = (EncryptedFileStore) this.parent;
    File dir = (File) this.object2;
    if (dir != null) {
      return dir;
    }

    String fName = this.str;

    // For a root named "store" and a child named "keys", the child resolves to
    // <dataDir>/store/keys.
    if (parent == null) {
      ApplicationInfo applicationInfo = ((com.baidu.cesium.e.ContextHolder) this.object3).context.getApplicationInfo();
      String appPath = applicationInfo.dataDir;
      dir = new File(new File(appPath), fName);
    }
    else {
      // recursive
      dir = parent.getDirectory();
      dir = new File(dir, fName);
    }
    this.object2 = dir;
    return dir;
  } // end public File getDirectory() {

  public String getMessage() {
    EncryptedFileStore parent = (EncryptedFileStore) this.parent;
    String message = (String) this.object3;
    if (message != null) {
      return message;
    }

    String fName = this.str;
    // With no cached message and no arguments, null is returned.
    if (fName == null || ((Object[])this.object2) == null || ((Object[])this.object2).length == 0) {
      return message;
    }

    // For the second constructor with argument "x" this gives "property x invalid"; with a parent
    // whose message is "bad" the result becomes "property x invalid; bad".
    message = String.format(fName, (Object[])this.object2);

    if (parent != null) {
      message = new StringBuilder(message).append("; ").append(parent.getMessage()).toString();
    }

    this.object3 = message;
    return message;
  } // end public String getMessage() {
}
