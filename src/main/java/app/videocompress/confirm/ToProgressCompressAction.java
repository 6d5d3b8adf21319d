/*
 * Navigation directions from the confirmation screen to the compression progress screen, carrying
 * the source file and the output name. The constructor stores both strings in a map, getArguments
 * copies them into a Bundle under the same keys, and equals, hashCode and toString read them back
 * through the getters together with the fixed action id.
 */
package app.videocompress.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import id.lanmevia.vpnplus.R;

import java.util.HashMap;

public class ToProgressCompressAction implements NavDirections {
    public final HashMap arguments;

    public ToProgressCompressAction(@NonNull String sourceFile, @NonNull String fileName) {
        arguments = new HashMap<>();
        // Null checks run before each put, so a null sourceFile throws before anything is stored,
        // while a null fileName throws after sourceFile is already in the map.
        if (sourceFile == null) throw new IllegalArgumentException("Argument \"sourceFile\" is marked as non-null but was passed a null value.");
        arguments.put("sourceFile", sourceFile);
        if (fileName == null) throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
        arguments.put("fileName", fileName);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys are copied only when present; the constructor sets both, so a freshly built
        // instance puts both into the Bundle.
        if (this.arguments.containsKey("sourceFile")) {
            String sourceFile = (String) this.arguments.get("sourceFile");
            bundle.putString("sourceFile", sourceFile);
        }
        if (this.arguments.containsKey("fileName")) {
            String fileName = (String) this.arguments.get("fileName");
            bundle.putString("fileName", fileName);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_videoCompressConfirmationFragment_to_progressCompressFragment;
    }

    @NonNull
    public String getSourceFile() {
        return (String) arguments.get("sourceFile");
    }

    @NonNull
    public String getFileName() {
        return (String) arguments.get("fileName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToProgressCompressAction that = (ToProgressCompressAction) object;
        // Key presence is compared before the values, so two instances differ when only one holds
        // a key, even if both getters return null.
        if (arguments.containsKey("sourceFile") != that.arguments.containsKey("sourceFile")) {
            return false;
        }
        if (getSourceFile() != null ? !getSourceFile().equals(that.getSourceFile()) : that.getSourceFile() != null) {
            return false;
        }
        if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
            return false;
        }
        if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Fold with multiplier 31 starting from 1: with sourceFile hash s, fileName hash f and
        // action id a, the result is 29791 + 961s + 31f + a, wrapping on int overflow.
        result = 31 * result + (getSourceFile() != null ? getSourceFile().hashCode() : 0);
        result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoCompressConfirmationFragmentToProgressCompressFragment(actionId=" + getActionId() + "){"
                + "sourceFile=" + getSourceFile()
                + ", fileName=" + getFileName()
                + "}";
    }
}
