/*
 * Binds an already-inflated fragment_me view. bind wraps the view, and the private constructor
 * looks up each row, click layer and label once by id into public fields. Because the constructor
 * is private, bind is the only way to get an instance, and the view passed to it must be the
 * layout's LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView;

/** Binding of fragment_me: avatar and name, the rows' click layers, the permission rows and the version. */
public final class FragmentMeBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final UserIconView userIconView;
   public final TextView nameTv;
   public final View editProfileLayer;
   public final View pgLy;
   public final ImageView permissionWarnIv;
   public final View permissionLayer;
   public final View permission2Group;
   public final View permission2Layer;
   public final View languageClickLayer;
   public final View howToClickLayer;
   public final View feedbackClickLayer;
   public final View shareClickLayer;
   public final View rateUsGroup;
   public final View rateUsClickLayer;
   public final View privacyClickLayer;
   public final TextView versionTv;

   /**
    * Each lookup runs once, so views replaced later are not seen, and an id missing from the
    * layout leaves its field null until first use.
    */
   private FragmentMeBinding(LinearLayout root) {
      this.root = root;
      userIconView = root.findViewById(R.id.userIconView);
      nameTv = root.findViewById(R.id.nameTv);
      editProfileLayer = root.findViewById(R.id.editProfileLayer);
      pgLy = root.findViewById(R.id.pgLy);
      permissionWarnIv = root.findViewById(R.id.permissionWarnIv);
      permissionLayer = root.findViewById(R.id.permissionLayer);
      permission2Group = root.findViewById(R.id.permission2Group);
      permission2Layer = root.findViewById(R.id.permission2Layer);
      languageClickLayer = root.findViewById(R.id.languageClickLayer);
      howToClickLayer = root.findViewById(R.id.howToClickLayer);
      feedbackClickLayer = root.findViewById(R.id.feedbackClickLayer);
      shareClickLayer = root.findViewById(R.id.shareClickLayer);
      rateUsGroup = root.findViewById(R.id.rateUsGroup);
      rateUsClickLayer = root.findViewById(R.id.rateUsClickLayer);
      privacyClickLayer = root.findViewById(R.id.privacyClickLayer);
      versionTv = root.findViewById(R.id.versionTv);
   }

   /**
    * Does no inflation. A view that is not a LinearLayout throws ClassCastException, and a null
    * view passes the cast but throws NullPointerException at the first lookup.
    */
   public static FragmentMeBinding bind(View view) {
      return new FragmentMeBinding((LinearLayout) view);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
