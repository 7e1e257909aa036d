/*
 * Function reference to the FirebaseProvider constructor that takes a ContentManager, kept as one
 * shared instance. ContentRepositoryProvider calls it after resolving the ContentManager.
 */
package app.navigation3;

import app.analytics.FirebaseTracker;

import content.ContentRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRepositoryFactory extends kotlin.jvm.internal.Lambda<FirebaseTracker> implements Function1<ContentRepository, FirebaseTracker> {
    public static final ContentRepositoryFactory instance = new ContentRepositoryFactory();

    public ContentRepositoryFactory() {
        // Arity 1 plus the constructor name and JVM signature describe the referenced constructor;
        // invoke below does the construction.
        super(1);
    }

    @Override
    public final FirebaseTracker invoke(ContentRepository contentManager) {
        // p0 is the name reported when a null ContentManager is passed.
        Intrinsics.checkNotNullParameter(contentManager, "p0");
        return new FirebaseTracker(contentManager);
    }
}
