/*
 * Inflates fragment_be_located without a parent and binds its root together with twelve views
 * looked up by id beneath it. inflate passes each lookup straight to the constructor, which stores
 * every view in a final field and also copies four of them into second fields. getRoot returns the
 * inflated ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView;

/**
 * The be-located tab. Some views go by two names in the code: the empty layout (emptyLy, mapView), the code input
 * (codeInputEt, inputView), the search button (searchButton, secondTv) and the list (locatorList, listView).
 */
public final class InviteBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final LinearLayout emptyLy;
   public final LinearLayout mapView;
   public final TextView firstTv;
   public final EditText codeInputEt;
   public final EditText inputView;
   public final View addConnectionBgView;
   public final TextView searchButton;
   public final TextView secondTv;
   public final View divider;
   public final View groupView;
   public final Group tipGroup;
   public final TextView joinTv;
   public final ConstraintLayout contentLayout;
   public final RecyclerView locatorList;
   public final RecyclerView listView;
   public final PasteInviteCodeView pasteView;

   public InviteBinding(ConstraintLayout root, LinearLayout emptyLy, TextView firstTv, EditText codeInputEt, View addConnectionBgView,
         TextView searchButton, View divider, View groupView, Group tipGroup, TextView joinTv, ConstraintLayout contentLayout,
         RecyclerView locatorList, PasteInviteCodeView pasteView) {
      this.root = root;
      // Each chained assignment gives both names the same reference, and because both fields are
      // final they cannot come to point at different views later.
      this.emptyLy = this.mapView = emptyLy;
      this.firstTv = firstTv;
      this.codeInputEt = this.inputView = codeInputEt;
      this.addConnectionBgView = addConnectionBgView;
      this.searchButton = this.secondTv = searchButton;
      this.divider = divider;
      this.groupView = groupView;
      this.tipGroup = tipGroup;
      this.joinTv = joinTv;
      this.contentLayout = contentLayout;
      this.locatorList = this.listView = locatorList;
      this.pasteView = pasteView;
   }

   public static InviteBinding inflate(LayoutInflater inflater) {
      // With no parent and attach false, the root comes back detached, and the cast below needs it
      // to be a ConstraintLayout.
      View root = inflater.inflate(R.layout.fragment_be_located, null, false);
      // The arguments follow the constructor's order exactly; findViewById gives null for any id
      // the layout lacks, and that null is stored unchecked, so both names of an alias pair would
      // be null.
      return new InviteBinding((ConstraintLayout) root, root.findViewById(R.id.emptyLy), root.findViewById(R.id.firstTv),
            root.findViewById(R.id.codeInputEt), root.findViewById(R.id.addConnectionBgView), root.findViewById(R.id.searchButton),
            root.findViewById(R.id.divider), root.findViewById(R.id.groupView), root.findViewById(R.id.tipGroup),
            root.findViewById(R.id.joinTv), root.findViewById(R.id.contentLayout), root.findViewById(R.id.locatorList),
            root.findViewById(R.id.pasteView));
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
