/*
 * Click handler for a BeLocatedFragment list row: it keeps the fragment, adapter, view holder and
 * UserInfo captured when the row was bound and passes all four to
 * BeLocatorListAdapter.showItemMenu on click.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo;

public final class BeLocatedAdapterClickListener implements View.OnClickListener {
  public final BeLocatedFragment fragment;

  public final BeLocatedFragment.BeLocatorListAdapter adapter;

  public final BaseViewHolder holder;

  public final UserInfo userInfo;

  public BeLocatedAdapterClickListener(BeLocatedFragment fragment, BeLocatedFragment.BeLocatorListAdapter adapter,
      BaseViewHolder holder, UserInfo userInfo) {
    this.fragment = fragment;
    this.adapter = adapter;
    this.holder = holder;
    this.userInfo = userInfo;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view itself is ignored; the row is identified only by the captured holder and
    // userInfo.
    BeLocatedFragment.BeLocatorListAdapter.showItemMenu(fragment,adapter,holder,userInfo);
  }
}
