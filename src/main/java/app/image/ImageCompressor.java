/*
 * Compresses an image file and returns the path it wrote. PNG inputs go through the Compressor
 * library with a 612 by 816 maximum and BitmapFit.fit, then are written as PNG into the storage
 * directory under the source's base name. Every other input is decoded with BitmapFactory and
 * rotated upright from its EXIF orientation. It is then written over oldFilePath in the format
 * that path's extension selects, at quality 45 or 90 depending on file size and pixel dimensions.
 * getFileExtension and getDateTaken are standalone helpers.
 */
package app.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import file.FileRenamer;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class ImageCompressor {

/**
 * filePath is only read; storageDirectoryPath receives only PNG output; oldFilePath is overwritten
 * for every other input. renamer is only checked for null.
 */
public static String compressImage(final Context context, final String filePath, String storageDirectoryPath, String oldFilePath, final FileRenamer renamer) throws IOException {
    final File file = new File(filePath);

    String fileExtension = getFileExtension(file);
    Objects.requireNonNull(renamer);
    // Size in KiB: a 204800-byte file gives 200.0, so greaterThan100Kb is true, while exactly
    // 102400 bytes gives 100.0, which is not greater.
    double fileSize = (double) file.length() / 1024L;
    boolean greaterThan100Kb = fileSize > 100;

    // Chosen by the input's extension, case-insensitively, so photo.PNG also takes this branch.
    if (fileExtension.equalsIgnoreCase("png")) {
        final int compressionLevel = 75, scaledDevWidth = 612, scaledDevHeight = 816;

        Compressor compressor = new Compressor(context).setMaxWidth(scaledDevWidth).setMaxHeight(scaledDevHeight);
        compressor.setQuality(compressionLevel);
        compressor.setCompressFormat(Bitmap.CompressFormat.PNG);
        compressor.setDestinationDirectoryPath(storageDirectoryPath);

        Uri imageUri = Uri.fromFile(file);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // PNG.name() lowercased gives png, the extension used for the output name.
        String formatExtension = compressFormat.name().toLowerCase();

        File destinationDirectory = new File(storageDirectoryPath);
        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdirs();
        }
        StringBuilder outputPathBuilder = new StringBuilder();
        outputPathBuilder.append(destinationDirectory.getAbsolutePath());
        outputPathBuilder.append(File.separator);

        // Prefer the display name reported by the content provider
        String fileName = null;
        if (imageUri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Falls back to the last path segment, e.g. /sdcard/a/cat.png gives cat.png.
        if (fileName == null) {
            fileName = imageUri.getPath();
            int separatorIndex = fileName.lastIndexOf(File.separator);
            if (separatorIndex != -1) {
                fileName = fileName.substring(separatorIndex + 1);
            }
        }

        // Drop the original extension, the output gets the one of the compress format
        String baseName = fileName;
        // lastIndexOf keeps inner dots: my.cat.png gives base name my.cat and output my.cat.png.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex != -1) {
            baseName = fileName.substring(0, dotIndex);
        }
        String outputPath = outputPathBuilder.append(baseName).append(".").append(formatExtension).toString();

        FileOutputStream out = null;
        try {
            // Decoded before the output is opened: the output may be the input file itself.
            Bitmap fitted = BitmapFit.fit(compressor.compressToBitmap(file), scaledDevWidth, scaledDevHeight);
            out = new FileOutputStream(outputPath);
            fitted.compress(compressFormat, compressionLevel, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Nothing was written, so no path is returned as if it had been.
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new File(outputPath).getPath();
    }

    Bitmap bmp;
    BufferedInputStream bitmapStream = new BufferedInputStream(new FileInputStream(file));
    BufferedInputStream exifStream = null;
    int orientation;
    try {
        bmp = BitmapFactory.decodeStream(bitmapStream);

        // Implement fixed rotation of new compressed image if original is rotated
        exifStream = new BufferedInputStream(new FileInputStream(file));
        // Defaults to UNDEFINED when the tag is absent, which leaves the rotation matrix below as
        // identity.
        orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    } finally {
        // The file is opened twice because decoding and the EXIF read each consume a whole
        // stream. Both are closed here also when a read throws.
        bitmapStream.close();
        if (exifStream != null) exifStream.close();
    }

    // Output file for the compressed image
    File compressedImageFile = new File(oldFilePath);

    // Read from the unrotated bitmap, so their sum used for the quality choice is the same for any
    // orientation.
    int actualHeight, actualWidth;
    // The output format follows oldFilePath's extension, not the input's; out.gif or a name
    // without an extension keeps the JPEG default.
    String imageExtension = getFileExtension(compressedImageFile);

    try {
        actualWidth = bmp.getWidth();
        actualHeight = bmp.getHeight();
    } catch (NullPointerException e) {
        bmp.recycle();
        throw e;
    }

    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    switch (imageExtension.toLowerCase()) {
        case "png":
            format = Bitmap.CompressFormat.PNG;
            break;
        case "jpg":
        case "jpeg":
            format = Bitmap.CompressFormat.JPEG;
            break;
        case "webp":
            format = Bitmap.CompressFormat.WEBP;
            break;
    }

    // Handle image rotation
    Matrix matrix = new Matrix();
    // Only the three plain rotations are handled; mirrored or transposed orientations get no
    // transform.
    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90);
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180);
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270);
    }
    Bitmap rotatedBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);


    // Scale Image Using Defined Image Quality
    OutputStream out;
    out = new FileOutputStream(compressedImageFile);
    // E.g. a 3000x4000 photo over 100 KiB sums to 7000, above 1952, and is written at 45; an
    // 800x600 one sums to 1400 and gets 90. Files of 100 KiB or less always get 45.
    if (greaterThan100Kb) {
        try {
            /*
            Check if image is below or greater than the 1952 pixel mark (width + height)
            If greater reduce image quality to 45
            Otherwise reduce image quality to 90
            */
            rotatedBmp.compress(format, (actualWidth + actualHeight) > 1952 ? 45 : 90, out);
        } catch (Exception e) {
            out.close();
        } finally {
            rotatedBmp.recycle();
            out.close();
        }
    } else {
        rotatedBmp.compress(format, 45, out);
    }
    bmp.recycle();
    rotatedBmp.recycle();
    out.close();

    // The returned path is oldFilePath as given, not derived from the input file.
    return compressedImageFile.getPath();
}

/**
 * Text after the last dot, or empty when there is no dot or the only dot is first: photo.JPG gives
 * JPG, .nomedia and archive give empty.
 */
public static String getFileExtension(File file) {
    String name = file.getName();
    return name.lastIndexOf(".") == -1 || name.lastIndexOf(".") == 0 ? "" : name.substring(name.lastIndexOf(".") + 1);
}

/**
 * Returns the DateTimeOriginal EXIF value as stored, or null when the tag is absent.
 */
public static String getDateTaken(String imagePath) throws IOException {
    File file = new File(imagePath);

    BufferedInputStream bitmapStream = new BufferedInputStream(new FileInputStream(file));

    BufferedInputStream exifStream = new BufferedInputStream(new FileInputStream(file));
    String dateTaken;
    try {
        ExifInterface exif = new ExifInterface(exifStream);

        dateTaken = exif.getAttribute("DateTimeOriginal");
    } finally {
        bitmapStream.close();
        exifStream.close();
    }

    return dateTaken;
}
}
