package compress.model;

import java.io.File;
import java.util.ArrayList;

public class CompressionBatch {
    public long totalSize = 0;
    public long compressedSize = 0;
    public int count = 0;
    public int progress = 0;

    public ArrayList<File> files = new ArrayList<>();

    public CompressionBatch() {}

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show here; null is
     * accepted.
     */
    public CompressionBatch(long totalSize, long compressedSize, int count, int progress, ArrayList<File> files) {
        this.totalSize = totalSize;
        this.compressedSize = compressedSize;
        this.count = count;
        this.progress = progress;
        this.files = files;
    }
}
