package file;

import android.content.Context;

import java.io.File;

public class FileRenamer {
    public FileRenamer(Context context) {
    }

    public boolean rename(String path, String rename) {
        // Failure shows up only as a false return from File.renameTo, not as an exception.
        return new File(path).renameTo(new File(rename));
    }
}
