package file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileRenamer {
    public FileRenamer(Context context) {
    }

    public boolean rename(String path, String rename) {
        // Failure shows up only as a false return from File.renameTo, not as an exception.
        return new File(path).renameTo(new File(rename));
    }

    /**
     * Puts the file at newPath in the place of the file at oldPath: the original is overwritten and
     * the file at newPath is gone afterwards. Returns true when oldPath now holds the new file.
     */
    public boolean replaceFile(String newPath, String oldPath) {
        File source = new File(newPath);
        File target = new File(oldPath);
        if (!source.isFile()) {
            return false;
        }
        if (source.getAbsolutePath().equals(target.getAbsolutePath()) || source.renameTo(target)) {
            return true;
        }
        // renameTo does not work across file systems (or over an existing file on some of them):
        // copy the bytes over the original instead, then remove the source.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        source.delete();
        return true;
    }
}
