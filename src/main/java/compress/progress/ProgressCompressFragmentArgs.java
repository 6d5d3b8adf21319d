package compress.progress;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the two required string arguments, sourceFile and fileName, in a map.
 */
public class ProgressCompressFragmentArgs implements NavArgs {
    public final HashMap values;

    public ProgressCompressFragmentArgs() {
        this.values = new HashMap();
    }

    public static ProgressCompressFragmentArgs fromBundle(Bundle bundle) {
        ProgressCompressFragmentArgs __result = new ProgressCompressFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(ProgressCompressFragmentArgs.class.getClassLoader());
        // sourceFile is checked before fileName, so a bundle missing both reports sourceFile. Each
        // key must be present and non-null, or IllegalArgumentException is thrown.
        if (bundle.containsKey("sourceFile")) {
            String sourceFile = bundle.getString("sourceFile");
            if (sourceFile != null) {
                __result.values.put("sourceFile", sourceFile);
                if (bundle.containsKey("fileName")) {
                    String fileName = bundle.getString("fileName");
                    if (fileName != null) {
                        __result.values.put("fileName", fileName);
                        return __result;
                    }
                    throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"sourceFile\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"sourceFile\" is missing and does not have an android:defaultValue");
    }

    public String getFileName() {
        return (String) this.values.get("fileName");
    }

    public String getSourceFile() {
        return (String) this.values.get("sourceFile");
    }

    @Override
    public boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProgressCompressFragmentArgs that = (ProgressCompressFragmentArgs) object;
        // A missing key and a stored null both read back as null, so presence is compared first to
        // tell them apart.
        if (this.values.containsKey("sourceFile") != that.values.containsKey("sourceFile")) {
            return false;
        }
        // Values are compared with equals, and two nulls count as equal.
        if (getSourceFile() != null) {
            if (!getSourceFile().equals(that.getSourceFile())) {
                return false;
            }
        } else if (that.getSourceFile() != null) {
            return false;
        }
        if (this.values.containsKey("fileName") != that.values.containsKey("fileName")) {
            return false;
        }
        if (getFileName() != null) {
            if (!getFileName().equals(that.getFileName())) {
                z = false;
            }
            return z;
        } else if (that.getFileName() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Example: with both values null, result is 31, and the method returns 31*31 = 961.
        int result = (1 * 31) + (getSourceFile() != null ? getSourceFile().hashCode() : 0);
        if (getFileName() != null) {
            i = getFileName().hashCode();
        }
        return (result * 31) + i;
    }

    @Override
    public String toString() {
        return "ProgressCompressFragmentArgs{sourceFile=" + getSourceFile() + ", fileName=" + getFileName() + "}";
    }
}
