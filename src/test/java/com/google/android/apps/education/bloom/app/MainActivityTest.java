/*
 * Robolectric tests that drive MainActivity through its real fragment and mixins and read the
 * screen back by child index: 0 is the sign-in view, 1 the state label, 2 the button. Permission
 * results are injected through onRequestPermissionsResult, and the main looper is idled so queued
 * work lands before each assertion. Stores are read back as SharedPreferences holding a set under
 * values.
 */
package com.google.android.apps.education.bloom.app;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Set;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ServiceCheckError;
import unnamed.ServiceCheckServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Resetting after each test keeps a canned error or null answer from reaching the next test's
   * launch.
   */
  @After
  public void answerNoError() {
    ServiceCheckServer.answer(ServiceCheckError.DEFAULT_INSTANCE);
  }

  @Test
  public void stateIsShownOnEveryResume() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity = controller.setup().get();
    // The permission is granted with no result callback, so only the pause and resume cycle can
    // move the label to GRANTED.
    shadowOf(app).grantPermissions(RECORD_AUDIO);
    controller.pause().resume();
    assertEquals("GRANTED", state(activity));
  }

  @Test
  public void requestAsksOnceAndItsResultSetsStoresAndShowsState() {
    MainActivity activity = launch();
    click(activity);
    click(activity);
    CRC32 crc = new CRC32();
    crc.update(RECORD_AUDIO.getBytes());
    // The expected code is 1 << 16, which is 65536, plus the low 16 bits of the CRC32 of the
    // permission name's bytes; a low half of 0x0010 would give 65552.
    assertEquals((1 << 16) + (crc.getValue() & 0xffff), requestCode(activity));
    // A result naming another permission leaves the label at DENIED.
    activity.onRequestPermissionsResult(
        requestCode(activity), new String[] {"other"}, new int[] {PERMISSION_DENIED});
    assertEquals("DENIED", state(activity));
    // A denial with no rationale to show reads as DO_NOT_ASK, and a fresh launch reads the same
    // state back.
    result(activity, PERMISSION_DENIED);
    assertEquals("DO_NOT_ASK", state(activity));
    assertEquals("DO_NOT_ASK", state(launch()));
    // Once a rationale may be shown, the same denial reads as plain DENIED.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
    result(activity, PERMISSION_DENIED);
    assertEquals("DENIED", state(activity));
    shadowOf(app).grantPermissions(RECORD_AUDIO);
    result(activity, PERMISSION_GRANTED);
    assertEquals("GRANTED", state(activity));
  }

  @Test
  public void openSettingsRestoresPolicyAlsoWhenStartFails() {
    MainActivity activity = launch();
    click(activity);
    result(activity, PERMISSION_DENIED);
    // A distinct policy instance lets the test check that opening settings restores exactly this
    // object.
    StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().detectAll().build();
    StrictMode.setVmPolicy(policy);
    click(activity);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());
    assertSame(policy, StrictMode.getVmPolicy());
    // Unresolvable starts now throw, so the next click fails, and the policy must be restored even
    // then.
    shadowOf(app).checkActivities(true);
    assertThrows(ActivityNotFoundException.class, () -> click(activity));
    assertSame(policy, StrictMode.getVmPolicy());
  }

  @Test
  public void keyboardPadsTheScreenOnlyWhileResumed() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity = controller.setup().get();
    keyboard(activity, "+h300dp");
    // 170 is 470 minus 300. At 470dp nothing is covered, and after the pause a shrink leaves the
    // padding at the 0 set last.
    assertEquals(170, root(activity).getPaddingBottom());
    keyboard(activity, "+h470dp");
    assertEquals(0, root(activity).getPaddingBottom());
    controller.pause();
    keyboard(activity, "+h300dp");
    assertEquals(0, root(activity).getPaddingBottom());
  }

  @Test
  public void serviceErrorDisablesAccountAndOpensErrorScreen() {
    Intent error = launchWithServiceError("No access");
    // launchWithServiceError seeded sign_in_status with local; the error moves local into
    // disabled_accounts and leaves sign_in_status empty.
    assertEquals(Set.of("local"), values("disabled_accounts"));
    assertEquals(Set.of(), values("sign_in_status"));
    // Building the error must not have changed the shared default instance.
    assertEquals("", ServiceCheckError.DEFAULT_INSTANCE.errorCode);
    Activity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
    TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("Error: blocked\nNo access", shown.getText().toString());
  }

  @Test
  public void nullMessageThrowsBeforeNavigating() {
    // A null message makes the launch throw NullPointerException, and no activity has been started
    // by then.
    assertThrows(NullPointerException.class, () -> launchWithServiceError(null));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void offlineOpensErrorScreenWithoutAskingServer() {
    // With a null answer and no active network, the error screen opens with code
    // device_offline_error and an empty message.
    ServiceCheckServer.answer(null);
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    Intent error = shadowOf(launch()).getNextStartedActivity();
    assertEquals("device_offline_error", error.getStringExtra(ErrorActivity.EXTRA_CODE));
    assertEquals("", error.getStringExtra(ErrorActivity.EXTRA_MESSAGE));
  }

  /**
   * Seeds local as signed in, answers with code blocked and the given message, launches, then
   * checks that the started intent targets ErrorActivity and returns it.
   */
  private Intent launchWithServiceError(String message) {
    app.getSharedPreferences("sign_in_status", 0).edit().putStringSet("values", Set.of("local")).commit();
    // The later check on DEFAULT_INSTANCE's empty code relies on this build yielding a separate
    // instance.
    ServiceCheckError error = (ServiceCheckError) ServiceCheckError.DEFAULT_INSTANCE.createBuilder().build();
    error.errorCode = "blocked";
    error.errorMessage = message;
    ServiceCheckServer.answer(error);
    Intent next = shadowOf(launch()).getNextStartedActivity();
    assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  private Set<String> values(String store) {
    return app.getSharedPreferences(store, 0).getStringSet("values", null);
  }

  static MainActivity launch() {
    // setup runs create, start and resume; idling then runs the main-looper work those steps
    // queued.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  private static void keyboard(Activity activity, String qualifiers) {
    // The qualifiers change the screen size, and the layout request plus idle let the screen react
    // before the padding is read.
    RuntimeEnvironment.setQualifiers(qualifiers);
    root(activity).requestLayout();
    idle();
  }

  private static void result(MainActivity activity, int grant) {
    activity.onRequestPermissionsResult(
        requestCode(activity), new String[] {RECORD_AUDIO}, new int[] {grant});
    idle();
  }

  private static int requestCode(Activity activity) {
    return shadowOf(activity).getLastRequestedPermission().requestCode;
  }

  static ViewGroup root(Activity activity) {
    return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  static String text(Activity activity, int child) {
    return ((TextView) root(activity).getChildAt(child)).getText().toString();
  }

  private static String state(Activity activity) {
    // The prefix must match the text that MainFragment puts before the state.
    return text(activity, 1).substring("Microphone permission: ".length());
  }

  private static void click(Activity activity) {
    // Child 2 is the request button.
    root(activity).getChildAt(2).performClick();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
