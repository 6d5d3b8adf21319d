package app.compress.ui;

import bi.q_2;

import id.lanmevia.imageapp.domain.models.Image;

import java.util.ArrayList;

// Suspend functions in continuation-passing form.
public interface ImageDataSource {
    Object saveImages(ArrayList<Image>[] images, ei.d_2<? super q_2> continuation);

    /**
     * The offset and limit arguments take the same form as in ImageRepository.getImagesRange.
     */
    Object deleteRange(int offset, int limit, ei.d_2<? super q_2> continuation);
}
