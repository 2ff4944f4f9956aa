/*
 * Inflates the feedback layout and caches four of its views by id, so a screen calls inflate once
 * and then reads the fields, while getRoot hands the LinearLayout back for the fragment to show.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrato.locationtracker.gpstracker.familylocator.R;

/** Binding of fragment_feedback: back arrow, send button, the text field and the space kept above the keyboard. */
public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final ImageView backIv;
   public final TextView btnSend;
   public final EditText etFeedback;
   public final View viewBottom;

   private FeedbackBinding(LinearLayout root) {
      this.root = root;
      // findViewById returns null for an id that is not in this layout, so any of these fields is
      // null if the layout loses that view.
      backIv = root.findViewById(R.id.backIv);
      btnSend = root.findViewById(R.id.btnSend);
      etFeedback = root.findViewById(R.id.etFeedback);
      viewBottom = root.findViewById(R.id.viewBottom);
   }

   public static FeedbackBinding inflate(LayoutInflater inflater) {
      // Because the parent is null, the root's own layout_ attributes get no LayoutParams until
      // the host attaches the view.
      return new FeedbackBinding((LinearLayout) inflater.inflate(R.layout.fragment_feedback, null, false));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
