/*
 * Reacts to a fragment being attached to a FragmentManager. When the attached fragment is the
 * stored target, it removes the listener held in the shared ObjectRef and then adds the stored
 * layout to the target through NavigationControllerDefaults.addLayout. The listener is read from
 * the reference at call time, so whatever it holds then is what gets removed, and after that
 * removal the callback stops firing for later attachments.
 */
package navigation;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import runtime.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FragmentAttachCallback implements c0_2 {
   /**
    * 0 takes the presented-fragment path; any other value takes the default path.
    */
   public final int caseIndex;
   public final NavigationFragment target;
   public final ObjectRef onAttachListener;
   public final Fragment layout;

   public FragmentAttachCallback(NavigationFragment target, ObjectRef onAttachListener, Fragment layout, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.onAttachListener = onAttachListener;
      this.layout = layout;
   }

   @Override
      public final void X(FragmentManager fragmentManager, Fragment fragment) {
         int index = this.caseIndex;
         Fragment attachedLayout = this.layout;
         ObjectRef listenerRef = this.onAttachListener;
         NavigationFragment navigationFragment = this.target;
         // caseIndex selects which fragment variant this callback handles.
         switch (index) {
            case 0: {
               // Throws ClassCastException if the target is not a PresentedNavigationFragment.
               PresentedNavigationFragment presentedFragment = (PresentedNavigationFragment)navigationFragment;
               Intrinsics.checkNotNullParameter(presentedFragment, "$presentedFragment");
               Intrinsics.checkNotNullParameter(listenerRef, "$onAttachListener");
               Intrinsics.checkNotNullParameter(attachedLayout, "$layout");
               // Identity comparison; attachments of any other fragment are ignored and leave the
               // listener registered.
               if (fragment == presentedFragment) {
                  c0_2 presentedListener = (c0_2)listenerRef.element;
                  // A null reference skips the removal, but the layout is still added.
                  if (presentedListener != null) {
                     fragmentManager.removeFragmentOnAttachListener(presentedListener);
                  }

                  NavigationController.NavigationControllerDefaults.addLayout(presentedFragment, attachedLayout);
               }
               return;
            }
            default:
               if (fragment == navigationFragment) {
                  c0_2 listener = (c0_2)listenerRef.element;
                  if (listener != null) {
                     fragmentManager.removeFragmentOnAttachListener(listener);
                  }

                  navigationFragment.getClass();
                  NavigationController.NavigationControllerDefaults.addLayout(navigationFragment, attachedLayout);
               }
         }
      }

}
