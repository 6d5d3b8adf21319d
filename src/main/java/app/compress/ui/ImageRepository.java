package app.compress.ui;

import bi.q_2;

import id.lanmevia.imageapp.domain.models.Image;

import java.util.ArrayList;

// Suspend functions in continuation-passing form.
public interface ImageRepository {
    Object insertImages(ArrayList<Image>[] images, ei.d_2<? super q_2> continuation);

    Object deleteAllImages(ei.d_2<? super q_2> continuation);

    /**
     * The returned Object is either the result or a suspension marker. In the second case the
     * result arrives through the continuation.
     */
    Object getImagesRange(int offset, int limit, ei.d_2<? super q_2> continuation);

    Object clearImages(ei.d_2<? super q_2> continuation);
}
