package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView;

public final class LocateBinding implements e2.a_2 {
   public final ImageView backIv;
   public final View beLocateBgView;
   public final TextView beLocateTv;
   public final View locateBgView;
   public final TextView locateTv;
   public final TextView welcomeTv;

   /**
    * Parameters follow field order. Several arguments are plain Views or TextViews, so swapped
    * positions still compile.
    */
   public LocateBinding(ImageView backIv, View beLocateBgView, TextView beLocateTv, View locateBgView, TextView locateTv, TextView welcomeTv) {
      this.backIv = backIv;
      this.beLocateBgView = beLocateBgView;
      this.beLocateTv = beLocateTv;
      this.locateBgView = locateBgView;
      this.locateTv = locateTv;
      this.welcomeTv = welcomeTv;
   }

   /**
    * Looks up each view by id in a fixed order and stops at the first null. Every id must be
    * present, including the arrows, spaces, tip texts and state bar that the binding does not
    * keep. Each cast throws ClassCastException if the view under that id has another type.
    */
   public static LocateBinding bind(View rootView) {
      // id always holds the id of the lookup in progress, so when the chain falls through it names
      // the first view that came back null.
      int id = R.IdResources.backIv;
      ImageView backIv = (ImageView) androidx.activity.m_2.z(rootView, R.IdResources.backIv);
      if (backIv != null) {
         id = R.IdResources.beLocateArrowIv;
         ImageView beLocateArrowIv = (ImageView) androidx.activity.m_2.z(rootView, R.IdResources.beLocateArrowIv);
         if (beLocateArrowIv != null) {
            id = R.IdResources.beLocateBgView;
            View beLocateBgView = androidx.activity.m_2.z(rootView, R.IdResources.beLocateBgView);
            if (beLocateBgView != null) {
               id = R.IdResources.beLocateBottomSpace;
               Space beLocateBottomSpace = (Space) androidx.activity.m_2.z(rootView, R.IdResources.beLocateBottomSpace);
               if (beLocateBottomSpace != null) {
                  id = R.IdResources.beLocateTipTv;
                  TextView beLocateTipTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.beLocateTipTv);
                  if (beLocateTipTv != null) {
                     id = R.IdResources.beLocateTopSpace;
                     Space beLocateTopSpace = (Space) androidx.activity.m_2.z(rootView, R.IdResources.beLocateTopSpace);
                     if (beLocateTopSpace != null) {
                        id = R.IdResources.beLocateTv;
                        TextView beLocateTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.beLocateTv);
                        if (beLocateTv != null) {
                           id = R.IdResources.locateArrowIv;
                           ImageView locateArrowIv = (ImageView) androidx.activity.m_2.z(rootView, R.IdResources.locateArrowIv);
                           if (locateArrowIv != null) {
                              id = R.IdResources.locateBgView;
                              View locateBgView = androidx.activity.m_2.z(rootView, R.IdResources.locateBgView);
                              if (locateBgView != null) {
                                 id = R.IdResources.locateTipTv;
                                 TextView locateTipTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.locateTipTv);
                                 if (locateTipTv != null) {
                                    id = R.IdResources.locateTv;
                                    TextView locateTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.locateTv);
                                    if (locateTv != null) {
                                       id = R.IdResources.locatorBottomSpace;
                                       Space locatorBottomSpace = (Space) androidx.activity.m_2.z(rootView, R.IdResources.locatorBottomSpace);
                                       if (locatorBottomSpace != null) {
                                          id = R.IdResources.locatorTopSpace;
                                          Space locatorTopSpace = (Space) androidx.activity.m_2.z(rootView, R.IdResources.locatorTopSpace);
                                          if (locatorTopSpace != null) {
                                             id = R.IdResources.space1;
                                             Space space1 = (Space) androidx.activity.m_2.z(rootView, R.IdResources.space1);
                                             if (space1 != null) {
                                                id = R.IdResources.space2;
                                                Space space2 = (Space) androidx.activity.m_2.z(rootView, R.IdResources.space2);
                                                if (space2 != null) {
                                                   id = R.IdResources.space3;
                                                   Space space3 = (Space) androidx.activity.m_2.z(rootView, R.IdResources.space3);
                                                   if (space3 != null) {
                                                      id = R.IdResources.space4;
                                                      Space space4 = (Space) androidx.activity.m_2.z(rootView, R.IdResources.space4);
                                                      if (space4 != null) {
                                                         id = R.IdResources.space5;
                                                         Space space5 = (Space) androidx.activity.m_2.z(rootView, R.IdResources.space5);
                                                         if (space5 != null) {
                                                            id = R.IdResources.stateBar;
                                                            ImmersiveView stateBar = (ImmersiveView) androidx.activity.m_2.z(rootView, R.IdResources.stateBar);
                                                            if (stateBar != null) {
                                                               id = R.IdResources.wantTv;
                                                               TextView wantTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.wantTv);
                                                               if (wantTv != null) {
                                                                  id = R.IdResources.welcomeTv;
                                                                  TextView welcomeTv = (TextView) androidx.activity.m_2.z(rootView, R.IdResources.welcomeTv);
                                                                  if (welcomeTv != null) {
                                                                     // The root itself must be a ConstraintLayout,
                                                                     // otherwise this cast throws ClassCastException
                                                                     // instead of returning a binding.
                                                                     ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                     // Only six of the views found are passed on; the
                                                                     // rest act purely as presence checks.
                                                                     return new LocateBinding(backIv, beLocateBgView, beLocateTv, locateBgView, locateTv, welcomeTv);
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

      // Reached only when some lookup returned null. getResourceName throws
      // Resources.NotFoundException if id is not a valid resource, which would replace the
      // NullPointerException below.
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends with the resource name of the missing view, so a crash report shows which
      // id was absent from the layout.
      throw new NullPointerException(androidx.activity.m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpR2hsSSM6IA==", "3LgSda8E").concat(missingId));
   }
}
