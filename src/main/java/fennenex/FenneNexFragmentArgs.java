/*
 * Holds the five string arguments of the completion screen, namely result path, source file,
 * original size, compressed size and file name, parsed from a navigation Bundle by fromBundle.
 * Parsing fills a name-keyed map that the getters read back, and equals, hashCode and toString all
 * go through those getters. The sizes arrive and stay as strings, so any numeric use must parse
 * them.
 */
package fennenex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FenneNexFragmentArgs implements NavArgs {
    /**
     * In this class only fromBundle writes to it; an instance made with the implicit no-argument
     * constructor starts empty, so its getters return null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks the keys in a fixed order (resultPath, sourceFile, sizeOriginal, sizeCompress,
     * fileName) and throws IllegalArgumentException at the first one that is absent or holds null.
     * An empty string is accepted. Each value is read with getString, so a key holding a
     * non-string value reads as null and also fails.
     */
    @NonNull
    public static FenneNexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FenneNexFragmentArgs args = new FenneNexFragmentArgs();
        // Set before the first containsKey, which is where a parcelled Bundle unpacks its
        // contents.
        bundle.setClassLoader(FenneNexFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("resultPath")) {
            throw new IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue");
        } else {
            // The same local is reused for every field, and each read is checked for null before
            // it is stored.
            String value = bundle.getString("resultPath");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value.");
            } else {
                // Values are stored as each check passes, but any later failure throws, so the
                // caller never receives a half-filled instance.
                args.arguments.put("resultPath", value);
                if (!bundle.containsKey("sourceFile")) {
                    throw new IllegalArgumentException("Required argument \"sourceFile\" is missing and does not have an android:defaultValue");
                } else {
                    value = bundle.getString("sourceFile");
                    if (value == null) {
                        throw new IllegalArgumentException("Argument \"sourceFile\" is marked as non-null but was passed a null value.");
                    } else {
                        args.arguments.put("sourceFile", value);
                        if (!bundle.containsKey("sizeOriginal")) {
                            throw new IllegalArgumentException("Required argument \"sizeOriginal\" is missing and does not have an android:defaultValue");
                        } else {
                            value = bundle.getString("sizeOriginal");
                            if (value == null) {
                                throw new IllegalArgumentException("Argument \"sizeOriginal\" is marked as non-null but was passed a null value.");
                            } else {
                                args.arguments.put("sizeOriginal", value);
                                if (!bundle.containsKey("sizeCompress")) {
                                    throw new IllegalArgumentException("Required argument \"sizeCompress\" is missing and does not have an android:defaultValue");
                                } else {
                                    value = bundle.getString("sizeCompress");
                                    if (value == null) {
                                        throw new IllegalArgumentException("Argument \"sizeCompress\" is marked as non-null but was passed a null value.");
                                    } else {
                                        args.arguments.put("sizeCompress", value);
                                        if (!bundle.containsKey("fileName")) {
                                            throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
                                        } else {
                                            value = bundle.getString("fileName");
                                            if (value == null) {
                                                throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
                                            } else {
                                                args.arguments.put("fileName", value);
                                                return args;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each getter casts the stored value without a check, so a key that was never filled yields
     * null.
     */
    @NonNull
    public String getFileName() {
        return (String)this.arguments.get("fileName");
    }

    @NonNull
    public String getResultPath() {
        return (String)this.arguments.get("resultPath");
    }

    @NonNull
    public String getSizeCompress() {
        return (String)this.arguments.get("sizeCompress");
    }

    @NonNull
    public String getSizeOriginal() {
        return (String)this.arguments.get("sizeOriginal");
    }

    @NonNull
    public String getSourceFile() {
        return (String)this.arguments.get("sourceFile");
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals this one.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && FenneNexFragmentArgs.class == object.getClass()) {
            FenneNexFragmentArgs that = (FenneNexFragmentArgs)object;
            // Fields are compared in parsing order, first by key presence and then by value, with
            // two nulls counted as equal; the first mismatch returns false.
            if (this.arguments.containsKey("resultPath") != that.arguments.containsKey("resultPath")) {
                return false;
            } else if (this.getResultPath() != null) {
                if (!this.getResultPath().equals(that.getResultPath())) {
                    return false;
                }
            } else if (that.getResultPath() != null) {
                return false;
            }

            if (this.arguments.containsKey("sourceFile") != that.arguments.containsKey("sourceFile")) {
                return false;
            } else if (this.getSourceFile() != null) {
                if (!this.getSourceFile().equals(that.getSourceFile())) {
                    return false;
                }
            } else if (that.getSourceFile() != null) {
                return false;
            }

            if (this.arguments.containsKey("sizeOriginal") != that.arguments.containsKey("sizeOriginal")) {
                return false;
            } else if (this.getSizeOriginal() != null) {
                if (!this.getSizeOriginal().equals(that.getSizeOriginal())) {
                    return false;
                }
            } else if (that.getSizeOriginal() != null) {
                return false;
            }

            if (this.arguments.containsKey("sizeCompress") != that.arguments.containsKey("sizeCompress")) {
                return false;
            } else if (this.getSizeCompress() != null) {
                if (!this.getSizeCompress().equals(that.getSizeCompress())) {
                    return false;
                }
            } else if (that.getSizeCompress() != null) {
                return false;
            }

            // The last field decides the result directly instead of falling through.
            if (this.arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
                return false;
            } else if (this.getFileName() != null) {
                return this.getFileName().equals(that.getFileName());
            } else {
                return that.getFileName() == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the same five getters as equals, so equal instances give equal hashes.
     */
    public int hashCode() {
        int sizeOriginalHash = 0;
        int resultPathHash;
        if (this.getResultPath() != null) {
            resultPathHash = this.getResultPath().hashCode();
        } else {
            resultPathHash = 0;
        }

        int sourceFileHash;
        if (this.getSourceFile() != null) {
            sourceFileHash = this.getSourceFile().hashCode();
        } else {
            sourceFileHash = 0;
        }

        if (this.getSizeOriginal() != null) {
            sizeOriginalHash = this.getSizeOriginal().hashCode();
        }

        // Folds the hashes as ((((resultPath + 31) * 31 + sourceFile) * 31 + sizeOriginal) * 31 +
        // sizeCompress) * 31 + fileName, with null counting as 0 and int overflow wrapping. With
        // all hashes 0 this gives 31^5 = 28629151.
        return (((sourceFileHash + (resultPathHash + 31) * 31) * 31 + sizeOriginalHash) * 31 + (this.getSizeCompress() != null ? this.getSizeCompress().hashCode() : 0)) * 31 + (this.getFileName() != null ? this.getFileName().hashCode() : 0);
    }

    public String toString() {
        // Prints each value as stored, so a missing one shows as null.
        return "FenneNexFragmentArgs{resultPath=" + this.getResultPath() + ", sourceFile=" + this.getSourceFile() + ", sizeOriginal=" + this.getSizeOriginal() + ", sizeCompress=" + this.getSizeCompress() + ", fileName=" + this.getFileName() + "}";
    }
}
