package navigation;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.y_2;

import java.util.concurrent.CopyOnWriteArrayList;

import runtime.Intrinsics;
import runtime.ObjectRef;

public final class FragmentAttachCallback implements c0_2 {
   public final int caseIndex;
   public final NavigationFragment target;
   public final ObjectRef onAttachListener;
   public final n_2 layout;

   public FragmentAttachCallback(NavigationFragment target, ObjectRef onAttachListener, n_2 layout, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.onAttachListener = onAttachListener;
      this.layout = layout;
   }

   @Override
      public final void X(y_2 fragmentManager, p_2 fragment) {
         CopyOnWriteArrayList<c0_2> attachListeners = fragmentManager.n;
         int index = this.caseIndex;
         n_2 attachedLayout = this.layout;
         ObjectRef listenerRef = this.onAttachListener;
         NavigationFragment navigationFragment = this.target;
         // caseIndex selects which fragment variant this callback handles.
         switch (index) {
            case 0: {
               PresentedFragment presentedFragment = (PresentedFragment)navigationFragment;
               Intrinsics.checkNotNullParameter(presentedFragment, "$presentedFragment");
               Intrinsics.checkNotNullParameter(listenerRef, "$onAttachListener");
               Intrinsics.checkNotNullParameter(attachedLayout, "$layout");
               if (fragment == presentedFragment) {
                  c0_2 presentedListener = (c0_2)listenerRef.element;
                  if (presentedListener != null) {
                     attachListeners.remove(presentedListener);
                  }

                  NavigationController.NavigationControllerDefaults.addLayout(presentedFragment, attachedLayout);
               }
               return;
            }
            default:
               if (fragment == navigationFragment) {
                  c0_2 listener = (c0_2)listenerRef.element;
                  if (listener != null) {
                     attachListeners.remove(listener);
                  }

                  navigationFragment.getClass();
                  NavigationController.NavigationControllerDefaults.addLayout(navigationFragment, attachedLayout);
               }
         }
      }

}
