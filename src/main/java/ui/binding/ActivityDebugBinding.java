/*
 * Looks up the debug screen's views once, from its ScrollView root, and keeps them in final fields
 * for the screen's code. bind casts the root and runs the constructor, which calls find once per
 * id. The alias fields are assigned last, from views already found, so an alias and its source are
 * the same object and no id is looked up twice.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import fenrato.locationtracker.gpstracker.familylocator.R;

/** The views of activity_debug. Several names are one view: switchSetting11-13 are the guide-error switches (api, fcm,
 * google service); the interval radios go by three names (default / first / radioNoInterval, 1 min / second /
 * radioOneMinute, 5 min / third / radioFiveMinutes); inviteCodeText is clearShowRateTime. */
public final class ActivityDebugBinding {
   /**
    * The view passed to bind; getRoot hands back this same object.
    */
   private final ScrollView rootView;
   public final ImageView ivBackBtn;
   public final SwitchCompat notMergeLocationSwitch;
   public final SwitchCompat removeSplashLoadInterval;
   public final SwitchCompat showGuideEveryTimeSwitch;
   public final SwitchCompat splashAdDelayLoadSwitch;
   public final SwitchCompat guideAdDelayLoadSwitch;
   public final SwitchCompat openNewGuide;
   public final SwitchCompat switchLocatedAd;
   public final SwitchCompat switchLocatedAdSkipDetail;
   public final SwitchCompat switchBeLocatedAd;
   public final SwitchCompat switchBeLocatedAdSkipDialog;
   public final SwitchCompat switchUpdateAd;
   public final SwitchCompat switchUpdateAdSkipDetail;
   public final SwitchCompat switchAdAdjust;
   public final SwitchCompat switchAdAdjustEnable;
   public final SwitchCompat switchUpgradeDialogControl;
   public final SwitchCompat switchUpgradeDialogTypeB;
   public final SwitchCompat switchUpgradeMeBtnShow;
   public final SwitchCompat switchMaster;
   public final SwitchCompat switchGuideErrorApi;
   public final SwitchCompat switchGuideErrorFcm;
   public final SwitchCompat switchGuideErrorGoogleService;
   /**
    * These must be assigned after the switches they copy, because Java won't compile a read of a
    * final field that hasn't been assigned yet.
    */
   public final SwitchCompat switchSetting11, switchSetting12, switchSetting13;
   /**
    * Each of these three buttons is also reachable through two alias names.
    */
   public final RadioButton reportIntervalDefault;
   public final RadioButton reportInterval1min;
   public final RadioButton reportInterval5min;
   /**
    * The two alias sets are filled by chained assignments at the end of the constructor, so each
    * set holds the same three buttons as the report-interval fields.
    */
   public final RadioButton firstIntervalOption, secondIntervalOption, thirdIntervalOption;
   public final RadioButton radioNoInterval, radioOneMinute, radioFiveMinutes;
   public final TextView sendUserIdTv;
   public final TextView deleteHttpCacheTv;
   public final TextView debugStringTv;
   public final TextView fcmTokenErrorDialog;
   public final TextView android121True;
   public final TextView android121False;
   public final TextView android122True;
   public final TextView android122False;
   public final TextView android9True;
   public final TextView android9False;
   public final TextView notUpdateTv;
   public final TextView clearShowRateTime;
   public final TextView uploadVirtualLocationList;
   public final TextView showUpdateFailDialog;
   public final TextView showLoadingConnectDialog;
   public final TextView showLoadingUpdateDailog;
   public final TextView showUpgradeDialogA;
   public final TextView showUpgradeDialogB;
   public final TextView btnDialogShowPlayError;
   public final TextView btnDialogShowNetworkError;
   public final TextView btnDialogShowServerError;
   /**
    * This is the same object as clearShowRateTime, so text or listeners set through either name
    * change that one view.
    */
   public final TextView inviteCodeText;

   /**
    * The lookups run in field order. The first id the layout lacks throws, so no partly filled
    * binding is returned.
    */
   private ActivityDebugBinding(ScrollView rootView) {
      this.rootView = rootView;
      // Because find is generic, its type comes from the field it is assigned to. A view of
      // another class under that id throws ClassCastException here.
      ivBackBtn = find(rootView, R.id.ivBackBtn);
      notMergeLocationSwitch = find(rootView, R.id.notMergeLocationSwitch);
      removeSplashLoadInterval = find(rootView, R.id.removeSplashLoadInterval);
      showGuideEveryTimeSwitch = find(rootView, R.id.showGuideEveryTimeSwitch);
      splashAdDelayLoadSwitch = find(rootView, R.id.splashAdDelayLoadSwitch);
      guideAdDelayLoadSwitch = find(rootView, R.id.guideAdDelayLoadSwitch);
      openNewGuide = find(rootView, R.id.openNewGuide);
      switchLocatedAd = find(rootView, R.id.switchLocatedAd);
      switchLocatedAdSkipDetail = find(rootView, R.id.switchLocatedAdSkipDetail);
      switchBeLocatedAd = find(rootView, R.id.switchBeLocatedAd);
      switchBeLocatedAdSkipDialog = find(rootView, R.id.switchBeLocatedAdSkipDialog);
      switchUpdateAd = find(rootView, R.id.switchUpdateAd);
      switchUpdateAdSkipDetail = find(rootView, R.id.switchUpdateAdSkipDetail);
      switchAdAdjust = find(rootView, R.id.switchAdAdjust);
      switchAdAdjustEnable = find(rootView, R.id.switchAdAdjustEnable);
      switchUpgradeDialogControl = find(rootView, R.id.switchUpgradeDialogControl);
      switchUpgradeDialogTypeB = find(rootView, R.id.switchUpgradeDialogTypeB);
      switchUpgradeMeBtnShow = find(rootView, R.id.switchUpgradeMeBtnShow);
      switchMaster = find(rootView, R.id.switchMaster);
      switchGuideErrorApi = find(rootView, R.id.switchGuideErrorApi);
      switchGuideErrorFcm = find(rootView, R.id.switchGuideErrorFcm);
      switchGuideErrorGoogleService = find(rootView, R.id.switchGuideErrorGoogleService);
      reportIntervalDefault = find(rootView, R.id.reportIntervalDefault);
      reportInterval1min = find(rootView, R.id.reportInterval1min);
      reportInterval5min = find(rootView, R.id.reportInterval5min);
      sendUserIdTv = find(rootView, R.id.sendUserIdTv);
      deleteHttpCacheTv = find(rootView, R.id.deleteHttpCacheTv);
      debugStringTv = find(rootView, R.id.debugStringTv);
      fcmTokenErrorDialog = find(rootView, R.id.fcmTokenErrorDialog);
      android121True = find(rootView, R.id.android121True);
      android121False = find(rootView, R.id.android121False);
      android122True = find(rootView, R.id.android122True);
      android122False = find(rootView, R.id.android122False);
      android9True = find(rootView, R.id.android9True);
      android9False = find(rootView, R.id.android9False);
      notUpdateTv = find(rootView, R.id.notUpdateTv);
      clearShowRateTime = find(rootView, R.id.clearShowRateTime);
      uploadVirtualLocationList = find(rootView, R.id.uploadVirtualLocationList);
      showUpdateFailDialog = find(rootView, R.id.showUpdateFailDialog);
      showLoadingConnectDialog = find(rootView, R.id.showLoadingConnectDialog);
      showLoadingUpdateDailog = find(rootView, R.id.showLoadingUpdateDailog);
      showUpgradeDialogA = find(rootView, R.id.showUpgradeDialogA);
      showUpgradeDialogB = find(rootView, R.id.showUpgradeDialogB);
      btnDialogShowPlayError = find(rootView, R.id.btnDialogShowPlayError);
      btnDialogShowNetworkError = find(rootView, R.id.btnDialogShowNetworkError);
      btnDialogShowServerError = find(rootView, R.id.btnDialogShowServerError);
      // The aliases copy references that were already checked, so none of them can be null.
      inviteCodeText = clearShowRateTime;
      switchSetting11 = switchGuideErrorApi;
      switchSetting12 = switchGuideErrorFcm;
      switchSetting13 = switchGuideErrorGoogleService;
      // Chained assignment runs right to left, so all three names hold the reportIntervalDefault
      // button; checking radioNoInterval checks that button.
      firstIntervalOption = radioNoInterval = reportIntervalDefault;
      secondIntervalOption = radioOneMinute = reportInterval1min;
      thirdIntervalOption = radioFiveMinutes = reportInterval5min;
   }

   /**
    * Returns the root given to bind, for the screen to use as its content.
    */
   public ScrollView getRoot() {
      return rootView;
   }

   /** Fails on the first view that is missing, naming it. */
   public static ActivityDebugBinding bind(View rootView) {
      // A root that isn't a ScrollView throws ClassCastException before any view is looked up.
      return new ActivityDebugBinding((ScrollView) rootView);
   }

   /**
    * T takes its type from the caller's field, and the checked cast happens where the result is
    * assigned.
    */
   private static <T extends View> T find(View rootView, int id) {
      T view = rootView.findViewById(id);
      // findViewById returns null when the id is absent from the root's view tree.
      if (view == null) {
         // getResourceName turns the numeric id into its full resource name, so the message names
         // the view rather than a number.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
