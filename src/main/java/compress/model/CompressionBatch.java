/*
 * Holds totals for a compression run: byte sums and file counts, each split into compressed and
 * uncompressed, plus a file list. All fields are public and mutable, and start at zero and empty.
 */
package compress.model;

import java.io.File;
import java.util.ArrayList;

public class CompressionBatch {
    public long compressedBytes = 0;
    public long uncompressedBytes = 0;
    public int compressedCount = 0;
    public int uncompressedCount = 0;

    public ArrayList<File> files = new ArrayList<>();

    public CompressionBatch() {}

    public CompressionBatch(long compressedBytes, long uncompressedBytes, int compressedCount, int uncompressedCount, ArrayList<File> files) {
        this.compressedBytes = compressedBytes;
        this.uncompressedBytes = uncompressedBytes;
        this.compressedCount = compressedCount;
        this.uncompressedCount = uncompressedCount;
        this.files = files;
    }
}
