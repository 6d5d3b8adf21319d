/*
 * A Koin factory lambda that ignores both its scope and its parameters and returns a new
 * ImageService on each invoke.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import services.ImageService;

public final class ImageServiceDefinition extends Lambda implements Function2 {
    public static final ImageServiceDefinition INSTANCE = new ImageServiceDefinition();

    public ImageServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return new ImageService();
    }
}
