/*
 * A Koin factory lambda that ignores its scope and parameters and returns a new ImageViewModel
 * each time Koin invokes it.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import id.lanmevia.imageapp.ui.image.ImageViewModel;

import kotlin.jvm.internal.Lambda;

public final class ImageViewModelDefinition extends Lambda implements Function2 {
    public static final ImageViewModelDefinition INSTANCE = new ImageViewModelDefinition();

    public ImageViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return new ImageViewModel();
    }
}
