package compress.progress;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import id.lanmevia.vpnplus.R;

import java.util.HashMap;

/**
 * Navigation directions that carry five required strings to the complete screen.
 */
public class ActionProgressCompressFragmentToFenneNexFragment implements NavDirections {
    public final HashMap arguments;

    public ActionProgressCompressFragmentToFenneNexFragment(String resultPath, String sourceFile, String sizeOriginal, String sizeCompress, String fileName) {
        this.arguments = new HashMap();
        // Arguments are checked in order: resultPath, sourceFile, sizeOriginal, sizeCompress,
        // fileName. The first null throws IllegalArgumentException and no object is created.
        if (resultPath != null) {
            this.arguments.put("resultPath", resultPath);
            if (sourceFile != null) {
                this.arguments.put("sourceFile", sourceFile);
                if (sizeOriginal != null) {
                    this.arguments.put("sizeOriginal", sizeOriginal);
                    if (sizeCompress == null) {
                        throw new IllegalArgumentException("Argument \"sizeCompress\" is marked as non-null but was passed a null value.");
                    }
                    this.arguments.put("sizeCompress", sizeCompress);
                    if (fileName != null) {
                        this.arguments.put("fileName", fileName);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"sizeOriginal\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"sourceFile\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always stores all five keys, so every check passes for objects it built.
        // A missing key would simply be left out of the bundle.
        if (this.arguments.containsKey("resultPath")) {
            __result.putString("resultPath", (String) this.arguments.get("resultPath"));
        }
        if (this.arguments.containsKey("sourceFile")) {
            __result.putString("sourceFile", (String) this.arguments.get("sourceFile"));
        }
        if (this.arguments.containsKey("sizeOriginal")) {
            __result.putString("sizeOriginal", (String) this.arguments.get("sizeOriginal"));
        }
        if (this.arguments.containsKey("sizeCompress")) {
            __result.putString("sizeCompress", (String) this.arguments.get("sizeCompress"));
        }
        if (this.arguments.containsKey("fileName")) {
            __result.putString("fileName", (String) this.arguments.get("fileName"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Identifies the navigation action this object triggers. toString also reports it.
        return R.id.action_progressCompressFragment_to_fenneNexFragment;
    }

    public String getFileName() {
        return (String) this.arguments.get("fileName");
    }

    public String getResultPath() {
        return (String) this.arguments.get("resultPath");
    }

    public String getSizeCompress() {
        return (String) this.arguments.get("sizeCompress");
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
        ActionProgressCompressFragmentToFenneNexFragment that = (ActionProgressCompressFragmentToFenneNexFragment) object;
        // Each key follows the same pattern: presence must match, then values are compared with
        // equals, and two nulls count as equal.
        if (this.arguments.containsKey("resultPath") != that.arguments.containsKey("resultPath")) {
            return false;
        }
        if (getResultPath() != null) {
            if (!getResultPath().equals(that.getResultPath())) {
                return false;
            }
        } else if (that.getResultPath() != null) {
            return false;
        }
        if (this.arguments.containsKey("sourceFile") != that.arguments.containsKey("sourceFile")) {
            return false;
        }
        if (getSourceFile() != null) {
            if (!getSourceFile().equals(that.getSourceFile())) {
                return false;
            }
        } else if (that.getSourceFile() != null) {
            return false;
        }
        if (this.arguments.containsKey("sizeOriginal") != that.arguments.containsKey("sizeOriginal")) {
            return false;
        }
        if (getSizeOriginal() != null) {
            if (!getSizeOriginal().equals(that.getSizeOriginal())) {
                return false;
            }
        } else if (that.getSizeOriginal() != null) {
            return false;
        }
        if (this.arguments.containsKey("sizeCompress") != that.arguments.containsKey("sizeCompress")) {
            return false;
        }
        if (getSizeCompress() != null) {
            if (!getSizeCompress().equals(that.getSizeCompress())) {
                return false;
            }
        } else if (that.getSizeCompress() != null) {
            return false;
        }
        if (this.arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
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

    public String getSizeOriginal() {
        return (String) this.arguments.get("sizeOriginal");
    }

    public String getSourceFile() {
        return (String) this.arguments.get("sourceFile");
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Combines the five values in declaration order with a factor of 31, each null counting as
        // 0. A fixed constant is added after the last multiply, so equal objects still hash equal.
        int result = ((((((((1 * 31) + (getResultPath() != null ? getResultPath().hashCode() : 0)) * 31) + (getSourceFile() != null ? getSourceFile().hashCode() : 0)) * 31) + (getSizeOriginal() != null ? getSizeOriginal().hashCode() : 0)) * 31) + (getSizeCompress() != null ? getSizeCompress().hashCode() : 0)) * 31;
        if (getFileName() != null) {
            i = getFileName().hashCode();
        }
        return ((result + i) * 31) + 2131361868;
    }

    @Override
    public String toString() {
        // Lists the action id and all five values, including nulls as "null".
        return "ActionProgressCompressFragmentToFenneNexFragment(actionId=" + getActionId() + "){resultPath=" + getResultPath() + ", sourceFile=" + getSourceFile() + ", sizeOriginal=" + getSizeOriginal() + ", sizeCompress=" + getSizeCompress() + ", fileName=" + getFileName() + "}";
    }
}
