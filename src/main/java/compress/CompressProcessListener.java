package compress;

import id.lanmevia.imageapp.domain.models.Image;

import java.util.ArrayList;

public interface CompressProcessListener {
    /**
     * Gets the array of lists as built by ProcessViewModel. Progress arrives boxed.
     */
    void onComplete(ArrayList<Image>[] comparationImage);

    void onProgress(Integer progress);
}
