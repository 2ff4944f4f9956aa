package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class GroupViewBinding implements e2.a_2 {
   public final ViewGroup container;
   public final View topView;
   public final TextView textView;
   public final View bottomView;

   /**
    * topView and bottomView are both plain Views, so swapping them compiles; textView comes last.
    */
   public GroupViewBinding(ViewGroup container, View topView, View bottomView, TextView textView) {
      this.container = container;
      this.topView = topView;
      this.bottomView = bottomView;
      this.textView = textView;
   }
}
