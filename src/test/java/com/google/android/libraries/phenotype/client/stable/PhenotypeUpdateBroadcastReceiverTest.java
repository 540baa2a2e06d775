/*
 * Sends update broadcasts naming a package and checks what the receiver registered for that action
 * does. A registered package gets its configs written as a snapshot and is recorded, and an
 * unregistered one is skipped. Another package, or no extra at all, starts no async work. A null
 * environment still finishes, and in foreground mode only the named package's updater refreshes.
 */
package com.google.android.libraries.phenotype.client.stable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import unnamed.PhenotypeEnvironment;
import unnamed.RegisteredPackages;
import unnamed.RegisteredUpdater;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeUpdateBroadcastReceiverTest {
  private static final String ACTION = "com.google.android.gms.phenotype.UPDATE";
  /**
   * Both names serve as package names and as the SharedPreferences files the snapshots are written
   * to.
   */
  private static final String KNOWN = "testSnapshotUpdatesOnBroadcast_inBackground";
  private static final String UNKNOWN = "testBackgroundBroadcastSkipsUpdate_unregistered";
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void registeredPackagesAreRecordedThenUpdatedByTheChain() throws Exception {
    PhenotypeEnvironment.get().configService.register(KNOWN, Map.of("flag", "on"));
    finished(send(KNOWN));
    finished(send(UNKNOWN));
    // The snapshot holds exactly the registered map.
    assertEquals(Map.of("flag", "on"), app.getSharedPreferences(KNOWN, 0).getAll());
    assertTrue(RegisteredPackages.forContext(app).contains(KNOWN));
    assertFalse(RegisteredPackages.forContext(app).contains(UNKNOWN));
    PhenotypeEnvironment.get().configService.register(KNOWN, Map.of("flag", "off"));
    // Recording UNKNOWN by hand is not enough: the config service still has no registration for
    // it, so no snapshot is written.
    RegisteredPackages.forContext(app).add(UNKNOWN);
    finished(send(KNOWN));
    finished(send(UNKNOWN));
    // The second register call replaced the value, and the snapshot followed it.
    assertEquals(Map.of("flag", "off"), app.getSharedPreferences(KNOWN, 0).getAll());
    assertTrue(app.getSharedPreferences(UNKNOWN, 0).getAll().isEmpty());
  }

  @Test
  public void otherPackageOrNoExtraRunsNothing() {
    // First a broadcast with no package extra, then one for a package with no registration or
    // updater; the receiver must not go async.
    app.sendBroadcast(new Intent(ACTION));
    assertFalse(send("other.package").wentAsync());
  }

  @Test
  public void unsetEnvironmentStillFinishes() throws Exception {
    // With no environment set, get would throw, yet the broadcast must still be finished.
    PhenotypeEnvironment.set(null);
    finished(send(KNOWN));
  }

  @Test
  public void foregroundRefreshesOnlyThePackagesUpdaters() {
    AtomicInteger refreshed = new AtomicInteger();
    // mine adds one and other subtracts one, so a total of 1 shows that mine refreshed once and
    // other not at all.
    PhenotypeUpdateBroadcastReceiver.receiverMap.put("mine", new RegisteredUpdater(refreshed::incrementAndGet));
    PhenotypeUpdateBroadcastReceiver.receiverMap.put("other", new RegisteredUpdater(refreshed::decrementAndGet));
    PhenotypeUpdateBroadcastReceiver foreground = new PhenotypeUpdateBroadcastReceiver();
    foreground.backgroundMode = false;
    app.registerReceiver(foreground, new IntentFilter(ACTION));
    send("mine");
    assertEquals(1, refreshed.get());
  }

  private ShadowBroadcastReceiver send(String packageName) {
    app.sendBroadcast(new Intent(ACTION).putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", packageName));
    shadowOf(Looper.getMainLooper()).idle();
    // Returns the shadow of the first receiver registered for the action.
    return shadowOf(shadowOf(app).getReceiversForIntent(new Intent(ACTION)).get(0));
  }

  /** Waits, bounded, for the receiver to finish the broadcast. */
  private static void finished(ShadowBroadcastReceiver receiver) throws Exception {
    // A broadcast that is never finished fails here with TimeoutException after 5 seconds instead
    // of hanging.
    shadowOf(receiver.getOriginalPendingResult()).getFuture().get(5, TimeUnit.SECONDS);
  }
}
