package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a ConstraintLayout root with a ContentLoadingProgressBar and two MaterialTextViews, a
 * title and a subtitle, each set once by the constructor.
 */
public final class ProgressTextBinding implements androidx.viewbinding.ViewBinding {
   public final ContentLoadingProgressBar progressBar;
   public final ConstraintLayout root;
   public final MaterialTextView subtitleTv;
   public final MaterialTextView titleTv;

   /**
    * The arguments arrive as root, title, progress bar, subtitle.
    */
   public ProgressTextBinding(ConstraintLayout rootView, MaterialTextView titleTv, ContentLoadingProgressBar progressBar, MaterialTextView subtitleTv) {
      this.root = rootView;
      this.progressBar = progressBar;
      this.titleTv = titleTv;
      this.subtitleTv = subtitleTv;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
