/*
 * Wraps the FullScreenMediaFeature constructor as a one-argument function. invoke casts its
 * argument to ImageService, rejects null, and returns a new feature.
 * FullScreenMediaFactoryProvider calls the single shared INSTANCE.
 */
package app.fullscreenmedia;

import kotlin.jvm.functions.Function1;

import image.service.ImageService;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

public final class FullScreenMediaFactoryRef extends FunctionReferenceImpl implements Function1 {
    public static final FullScreenMediaFactoryRef INSTANCE = new FullScreenMediaFactoryRef();

    public FullScreenMediaFactoryRef() {
        super(1, FullScreenMediaFeature.class, "<init>", "<init>(Lcom/allevan/interfacekit/imageservice/ImageService;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageService imageService = (ImageService) obj;
        Intrinsics.checkNotNullParameter(imageService, "p0");
        return new FullScreenMediaFeature(imageService);
    }
}
