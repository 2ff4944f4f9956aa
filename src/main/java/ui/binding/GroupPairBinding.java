/*
 * Holds three views of one layout as a view binding; the view passed as root is stored as topView
 * and is what getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

public final class GroupPairBinding implements androidx.viewbinding.ViewBinding {
   public final ViewGroup container;
   public final View topView;
   public final View bottomView;

   public GroupPairBinding(View root, ViewGroup container, View bottomView) {
      this.container = container;
      this.topView = root;
      this.bottomView = bottomView;
   }

   @Override
   public View getRoot() {
      return topView;
   }
}
