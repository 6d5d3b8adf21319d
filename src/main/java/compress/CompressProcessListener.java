package compress;

import compress.model.Image2;

import java.util.ArrayList;

public interface CompressProcessListener {
    /**
     * Gets the array of lists as built by ProcessViewModel. Progress arrives boxed.
     */
    void onComplete(ArrayList<Image2>[] comparationImage);

    void onProgress(Integer progress);
}
