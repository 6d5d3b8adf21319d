/*
 * Hands the prepared source video to the compressor. The fragment's stream first calls save on an
 * io thread, which stores the output file in the shared Ref; accept then runs on the main thread
 * with the source path and starts VideoCompressor into that file. The same Ref, uri and file name
 * go to CompressCallback, which handles progress, success and failure, and fail reuses it to
 * report a preparation error.
 */
package app.observer;

import android.net.Uri;

import app.media2.VideoSaver;

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;

import compress.progress.CompressCallback;

import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Ref;

/**
 * onNext of the progress screen's subscription: gets the resolved source path on the main thread,
 * once save (on the io thread) made the output file through VideoSaver, and starts the compressor,
 * whose callback drives the progress views and opens the result screen.
 */
public final class ProgressObserver implements Consumer<String> {
    public final ProgressCompressFragment fragment;
    public final String fileName;
    /**
     * Filled by save and read by accept and fail; it stays null if save did not run or stored
     * null.
     */
    public final Ref.ObjectRef<File> result;
    public final Uri uri;

    public ProgressObserver(ProgressCompressFragment fragment, String fileName, Ref.ObjectRef<File> result, Uri uri) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.result = result;
        this.uri = uri;
    }

    /**
     * Off the main thread (the copy can be long): below API 30 an empty file in /Compressa, from
     * API 30 a Movies/Compressa entry holding a copy of the source; the compressor then writes the
     * compressed video over it.
     */
    public static void save(ProgressCompressFragment fragment, Ref.ObjectRef<File> result, String path, String fileName) throws IOException {
        result.element = ((VideoSaver) fragment.videoSaver.getValue()).saveVideo(path, fileName);
    }

    @Override
    public void accept(String path) throws Exception {
        File saved = result.element;
        // Without a saved file the output goes to the app cache as <millis>_<fileName>.mp4, so
        // each run gets its own name.
        File outputFile = saved != null ? saved
                : new File(fragment.requireContext().getCacheDir(), System.currentTimeMillis() + "_" + fileName + ".mp4");
        // The result screen plays and shares this path.
        fragment.outputPath = outputFile.getPath();
        VideoCompressor.start(path, outputFile.getPath(), new CompressCallback(fragment, result, outputFile, path, uri, fileName));
    }

    /** The video could not be prepared: told as a failed compression; a half-saved output is removed. */
    public void fail(String message) {
        // No source path is passed, and result.element may be null, for example when save threw
        // before setting it.
        new CompressCallback(fragment, result, result.element, null, uri, fileName).onFailure(message);
    }
}
