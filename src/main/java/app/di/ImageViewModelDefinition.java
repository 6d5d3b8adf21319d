package app.di;

import functions.BinaryFunction;

import id.lanmevia.imageapp.ui.image.ImageViewModel;

import runtime.Lambda;

public final class ImageViewModelDefinition extends Lambda implements BinaryFunction {
    public static final ImageViewModelDefinition INSTANCE = new ImageViewModelDefinition();

    public ImageViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$viewModel, Object it) {
        // A new ImageViewModel on each call; scope and parameters are ignored.
        return new ImageViewModel();
    }
}
