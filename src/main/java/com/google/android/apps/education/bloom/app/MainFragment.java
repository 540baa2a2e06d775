/*
 * Builds the microphone permission screen and wires up the mixins that drive it. onCreate creates
 * a RECORD_AUDIO permission mixin and a service check mixin that share one SubscriptionMixin, and
 * registers the permission mixin as a lifecycle observer. onCreateView lays out the sign-in view,
 * a state label, a request button and a text field. States reach the label through
 * onPermissionStateRetrieved, either as this fragment's listener method or from a PermissionEvent
 * passed to onEvent.
 */
package com.google.android.apps.education.bloom.app;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.education.bloom.app.common.KeyboardOcclusionMonitor;
import com.google.android.apps.education.bloom.app.common.permissions.impl.PermissionMixinImpl;
import com.google.android.apps.education.bloom.app.gaia.FrictionlessGaiaView;
import com.google.android.apps.education.bloom.app.servicecheckui.ServiceCheckMixin;

import unnamed.AccountId;
import unnamed.AccountsManager;
import unnamed.AccountsManagerImpl;
import unnamed.BaseFragment;
import unnamed.DataStore;
import unnamed.GaiaContext;
import unnamed.KeyboardOcclusionChanged;
import unnamed.Navigator;
import unnamed.PermissionDataService;
import unnamed.PermissionEvent;
import unnamed.PermissionMixin;
import unnamed.PermissionRetrievalListener;
import unnamed.PermissionState;
import unnamed.ServiceCheckServer;
import unnamed.SignInStatusDataStore;
import unnamed.SubscriptionMixin;

public final class MainFragment extends BaseFragment implements PermissionRetrievalListener {
  private PermissionMixin permissionMixin;
  /**
   * Null until onCreateView runs, so a state delivered before the view exists fails with
   * NullPointerException.
   */
  private TextView stateText;

  @Override
  public void onCreate() {
    Context context = getContext();
    SubscriptionMixin subscriptionMixin = new SubscriptionMixin();
    new KeyboardOcclusionMonitor(this);
    permissionMixin =
        new PermissionMixinImpl(
            this,
            new PermissionDataService(context),
            subscriptionMixin,
            Manifest.permission.RECORD_AUDIO);
    // As a lifecycle observer the mixin sees pause and resume, and MainActivityTest expects the
    // label to be refreshed on each resume.
    getLifecycle().addObserver(permissionMixin);
    // The checked account is the fixed id local. On a service error, MainActivityTest expects it
    // in disabled_accounts and expects sign_in_status to be empty, reading both back as
    // SharedPreferences of those names.
    new ServiceCheckMixin(
        this,
        new Navigator(context),
        subscriptionMixin,
        new ServiceCheckServer(),
        new SignInStatusDataStore(
            new DataStore(context, "sign_in_status"), context.getMainExecutor()),
        new AccountsManager(new AccountsManagerImpl(new DataStore(context, "disabled_accounts"))),
        new AccountId("local"),
        null,
        null);
  }

  @Override
  public View onCreateView() {
    Context context = getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(new FrictionlessGaiaView(new GaiaContext(context)));
    stateText = new TextView(context);
    root.addView(stateText);
    Button button = new Button(context);
    button.setText("Allow microphone");
    button.setOnClickListener(
        v -> {
          // Only DO_NOT_ASK sends the user to app settings; every other state, UNKNOWN included,
          // requests again.
          if (permissionMixin.getPermissionState() == PermissionState.DO_NOT_ASK) {
            permissionMixin.openAppSettings();
          } else {
            permissionMixin.requestPermission();
          }
        });
    root.addView(button);
    root.addView(new EditText(context));
    return root;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The request code is not forwarded, so the mixin is offered every result this fragment
    // receives.
    permissionMixin.onRequestPermissionsResult(permissions, grantResults);
  }

  @Override
  public void onPermissionStateRetrieved(PermissionState state) {
    stateText.setText("Microphone permission: " + state);
  }

  /**
   * Events of any other type are ignored.
   */
  void onEvent(Object event) {
    if (event instanceof PermissionEvent) {
      onPermissionStateRetrieved(((PermissionEvent) event).state);
    } else if (event instanceof KeyboardOcclusionChanged) {
      // setPadding also sets left, top and right to zero, so any padding set elsewhere is
      // overwritten; an occlusion height of 0 removes the bottom padding.
      getView().setPadding(0, 0, 0, ((KeyboardOcclusionChanged) event).occlusionHeight);
    }
  }
}
