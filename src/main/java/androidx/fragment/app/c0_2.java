package androidx.fragment.app;

/** R8 name of androidx.fragment.app.FragmentOnAttachListener: X(fm, f) is onAttachFragment(fm, f). */
public interface c0_2 extends FragmentOnAttachListener {
    void X(FragmentManager fragmentManager, Fragment fragment);

    @Override
    default void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) { X(fragmentManager, fragment); }
}
