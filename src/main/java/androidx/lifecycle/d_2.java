package androidx.lifecycle;

/** R8 name of androidx.lifecycle.DefaultLifecycleObserver: j() is onStart (owner unused), m(owner) is onStop. */
public interface d_2 extends DefaultLifecycleObserver {
    void j();

    void m(LifecycleOwner owner);

    @Override
    default void onStart(LifecycleOwner owner) { j(); }

    @Override
    default void onStop(LifecycleOwner owner) { m(owner); }
}
