/*
 * Holds a container ViewGroup, which getRoot returns, together with a top view, a bottom view and
 * a TextView, each set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class GroupViewBinding implements androidx.viewbinding.ViewBinding {
   public final ViewGroup container;
   public final View topView;
   public final TextView textView;
   public final View bottomView;

   /**
    * The arguments arrive as container, top, bottom, text, unlike the order of the fields.
    */
   public GroupViewBinding(ViewGroup container, View topView, View bottomView, TextView textView) {
      this.container = container;
      this.topView = topView;
      this.bottomView = bottomView;
      this.textView = textView;
   }

   @Override
   public ViewGroup getRoot() {
      return container;
   }
}
