/*
 * Confirms that a root view contains twenty-one expected children and, only if all of them are
 * present, returns a binding that keeps six of them plus the root. bind checks the ids one after
 * another in a nested chain and records the id under test before each check, so the first absent
 * view can be named in the NullPointerException it throws. The other fifteen views (arrows, tip
 * texts, spacers, stateBar and wantTv) must be present for success but are dropped afterwards. The
 * root field is filled after construction, not by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView;

public final class LocateBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The constructor leaves this null; bind assigns the cast root right after building the
    * binding, and getRoot returns it as it stands.
    */
   public View root;
   public final ImageView backIv;
   public final View beLocateBgView;
   public final TextView beLocateTv;
   public final View locateBgView;
   public final TextView locateTv;
   public final TextView welcomeTv;

   /**
    * Takes only the six kept views, in this order: back, be-locate background and text, locate
    * background and text, welcome.
    */
   public LocateBinding(ImageView backIv, View beLocateBgView, TextView beLocateTv, View locateBgView, TextView locateTv, TextView welcomeTv) {
      this.backIv = backIv;
      this.beLocateBgView = beLocateBgView;
      this.beLocateTv = beLocateTv;
      this.locateBgView = locateBgView;
      this.locateTv = locateTv;
      this.welcomeTv = welcomeTv;
   }

   public static LocateBinding bind(View rootView) {
      // id always names the view being checked; a null result falls out of every enclosing if to
      // the throw with id still set, so a missing space3, for example, reports R.id.space3 and no
      // later id is tried.
      int id = R.id.backIv;
      ImageView backIv = (ImageView) androidx.activity.m_2.z(rootView, R.id.backIv);
      if (backIv != null) {
         // The arrow image must be present but is not kept in the binding.
         id = R.id.beLocateArrowIv;
         ImageView beLocateArrowIv = (ImageView) androidx.activity.m_2.z(rootView, R.id.beLocateArrowIv);
         if (beLocateArrowIv != null) {
            id = R.id.beLocateBgView;
            // Background views are taken as plain View, so no cast can fail for them.
            View beLocateBgView = androidx.activity.m_2.z(rootView, R.id.beLocateBgView);
            if (beLocateBgView != null) {
               id = R.id.beLocateBottomSpace;
               // Each cast matches the expected widget type; a view of another type under this id
               // throws ClassCastException instead of the NullPointerException below.
               Space beLocateBottomSpace = (Space) androidx.activity.m_2.z(rootView, R.id.beLocateBottomSpace);
               if (beLocateBottomSpace != null) {
                  id = R.id.beLocateTipTv;
                  // Tip text views are checked for presence only.
                  TextView beLocateTipTv = (TextView) androidx.activity.m_2.z(rootView, R.id.beLocateTipTv);
                  if (beLocateTipTv != null) {
                     id = R.id.beLocateTopSpace;
                     Space beLocateTopSpace = (Space) androidx.activity.m_2.z(rootView, R.id.beLocateTopSpace);
                     if (beLocateTopSpace != null) {
                        id = R.id.beLocateTv;
                        TextView beLocateTv = (TextView) androidx.activity.m_2.z(rootView, R.id.beLocateTv);
                        if (beLocateTv != null) {
                           id = R.id.locateArrowIv;
                           ImageView locateArrowIv = (ImageView) androidx.activity.m_2.z(rootView, R.id.locateArrowIv);
                           if (locateArrowIv != null) {
                              id = R.id.locateBgView;
                              View locateBgView = androidx.activity.m_2.z(rootView, R.id.locateBgView);
                              if (locateBgView != null) {
                                 id = R.id.locateTipTv;
                                 TextView locateTipTv = (TextView) androidx.activity.m_2.z(rootView, R.id.locateTipTv);
                                 if (locateTipTv != null) {
                                    id = R.id.locateTv;
                                    TextView locateTv = (TextView) androidx.activity.m_2.z(rootView, R.id.locateTv);
                                    if (locateTv != null) {
                                       // The spacer lookups from here through space5 only gate
                                       // success; none of them is stored.
                                       id = R.id.locatorBottomSpace;
                                       Space locatorBottomSpace = (Space) androidx.activity.m_2.z(rootView, R.id.locatorBottomSpace);
                                       if (locatorBottomSpace != null) {
                                          id = R.id.locatorTopSpace;
                                          Space locatorTopSpace = (Space) androidx.activity.m_2.z(rootView, R.id.locatorTopSpace);
                                          if (locatorTopSpace != null) {
                                             id = R.id.space1;
                                             Space space1 = (Space) androidx.activity.m_2.z(rootView, R.id.space1);
                                             if (space1 != null) {
                                                id = R.id.space2;
                                                Space space2 = (Space) androidx.activity.m_2.z(rootView, R.id.space2);
                                                if (space2 != null) {
                                                   id = R.id.space3;
                                                   Space space3 = (Space) androidx.activity.m_2.z(rootView, R.id.space3);
                                                   if (space3 != null) {
                                                      id = R.id.space4;
                                                      Space space4 = (Space) androidx.activity.m_2.z(rootView, R.id.space4);
                                                      if (space4 != null) {
                                                         id = R.id.space5;
                                                         Space space5 = (Space) androidx.activity.m_2.z(rootView, R.id.space5);
                                                         if (space5 != null) {
                                                            id = R.id.stateBar;
                                                            // stateBar must be an ImmersiveView from the app's
                                                            // view package, and it too is only checked.
                                                            ImmersiveView stateBar = (ImmersiveView) androidx.activity.m_2.z(rootView, R.id.stateBar);
                                                            if (stateBar != null) {
                                                               id = R.id.wantTv;
                                                               TextView wantTv = (TextView) androidx.activity.m_2.z(rootView, R.id.wantTv);
                                                               if (wantTv != null) {
                                                                  id = R.id.welcomeTv;
                                                                  // welcomeTv is the last check, so entering this
                                                                  // block means all twenty-one lookups returned
                                                                  // non-null.
                                                                  TextView welcomeTv = (TextView) androidx.activity.m_2.z(rootView, R.id.welcomeTv);
                                                                  if (welcomeTv != null) {
                                                                     // Throws ClassCastException if the root itself is
                                                                     // not a ConstraintLayout, even when every child is
                                                                     // present.
                                                                     ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                     LocateBinding binding = new LocateBinding(backIv, beLocateBgView, beLocateTv, locateBgView, locateTv, welcomeTv);
                                 // Has to follow construction because the constructor does not
                                 // take the root; without this line getRoot would return null.
                                 binding.root = rootLayout;
                                 return binding;
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed check; getResourceName expands id into its full name, such as
      // package:id/space3, and throws Resources.NotFoundException for an unknown id.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the result of x with the resource name appended.
      throw new NullPointerException(androidx.activity.m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpR2hsSSM6IA==", "3LgSda8E").concat(missingId));
   }

   @Override
   public View getRoot() {
      return root;
   }
}
