/*
 * Checks a root view for nine expected child views in a fixed order and, only if every one is
 * found, wraps seven of them in a binding whose root is that view cast to ConstraintLayout. bind
 * keeps the id under test in a local variable, so the first absent view can be named in the
 * NullPointerException it throws. The root is assigned after construction, so a binding built
 * directly through the constructor has a null root until someone sets it.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class EnterNameBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Not final and not a constructor argument; bind fills it right after construction, and getRoot
    * returns whatever it holds, null included.
    */
   public View root;
   public final ImageView backIv;
   public final TextView enterNameTipTv;
   public final EditText nameEt;
   public final TextView nextTv;
   public final View progressBg;
   public final Group progressGroup;
   public final TextView stepTv;

   public EnterNameBinding(ImageView backIv, TextView enterNameTipTv, EditText nameEt, TextView nextTv, View progressBg, Group progressGroup, TextView stepTv) {
      this.backIv = backIv;
      this.enterNameTipTv = enterNameTipTv;
      this.nameEt = nameEt;
      this.nextTv = nextTv;
      this.progressBg = progressBg;
      this.progressGroup = progressGroup;
      this.stepTv = stepTv;
   }

   public static EnterNameBinding bind(View rootView) {
      // id is reassigned before each lookup, so when a null check fails it still holds that view's
      // id; for example, if nextTv is absent, id equals R.id.nextTv at the throw and no later id
      // is tried.
      int id = R.id.backIv;
      ImageView backIv = (ImageView) androidx.activity.m_2.z(rootView, R.id.backIv);
      if (backIv != null) {
         id = R.id.enterNameTipTv;
         TextView enterNameTipTv = (TextView) androidx.activity.m_2.z(rootView, R.id.enterNameTipTv);
         if (enterNameTipTv != null) {
            id = R.id.nameEt;
            EditText nameEt = (EditText) androidx.activity.m_2.z(rootView, R.id.nameEt);
            if (nameEt != null) {
               id = R.id.nextTv;
               TextView nextTv = (TextView) androidx.activity.m_2.z(rootView, R.id.nextTv);
               if (nextTv != null) {
                  // progressBar must be present for bind to succeed, but it is not passed to the
                  // constructor.
                  id = R.id.progressBar;
                  ProgressBar progressBar = (ProgressBar) androidx.activity.m_2.z(rootView, R.id.progressBar);
                  if (progressBar != null) {
                     id = R.id.progressBg;
                     View progressBg = androidx.activity.m_2.z(rootView, R.id.progressBg);
                     if (progressBg != null) {
                        id = R.id.progressGroup;
                        Group progressGroup = (Group) androidx.activity.m_2.z(rootView, R.id.progressGroup);
                        if (progressGroup != null) {
                           id = R.id.stepTv;
                           TextView stepTv = (TextView) androidx.activity.m_2.z(rootView, R.id.stepTv);
                           if (stepTv != null) {
                              // tipTv, like progressBar, is only checked for presence.
                              id = R.id.tipTv;
                              TextView tipTv = (TextView) androidx.activity.m_2.z(rootView, R.id.tipTv);
                              if (tipTv != null) {
                                 // Throws ClassCastException if the root passed in is not a
                                 // ConstraintLayout, even when every child was found.
                                 ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                 EnterNameBinding binding = new EnterNameBinding(backIv, enterNameTipTv, nameEt, nextTv, progressBg, progressGroup, stepTv);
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

      // Reached only after a failed check; getResourceName expands id into its full
      // package:type/entry name and throws Resources.NotFoundException for an unknown id.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the result of x with that resource name appended directly after it.
      throw new NullPointerException(androidx.activity.m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpJWgVSSY6IA==", "Q5b3TuTk").concat(missingId));
   }

   @Override
   public View getRoot() {
      return root;
   }
}
