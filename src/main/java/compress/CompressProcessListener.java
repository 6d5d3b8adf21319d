package compress;

import compress.model.MediaImage;

import java.util.ArrayList;

public interface CompressProcessListener {
    /**
     * Gets the array of lists as built by ProcessViewModel. Progress arrives boxed.
     */
    void onComplete(ArrayList<MediaImage>[] comparationImage);

    void onProgress(Integer progress);
}
