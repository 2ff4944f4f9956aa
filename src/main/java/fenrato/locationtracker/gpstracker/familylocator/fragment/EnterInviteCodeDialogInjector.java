/*
 * Lets EnterInviteCodeDialogBase pass its EnterInviteCodeDialog to the component for injection.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface EnterInviteCodeDialogInjector {
  void injectEnterInviteCodeDialog(EnterInviteCodeDialog enterInviteCodeDialog);

}
