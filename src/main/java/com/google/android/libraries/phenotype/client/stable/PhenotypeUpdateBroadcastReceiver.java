/*
 * Reacts to a broadcast that names a package in its PACKAGE_NAME extra and ignores broadcasts
 * without one. In background mode, the default, it handles only the four names in allowedPackages
 * and calls goAsync first. For packages registered with the context, it then runs a registration
 * check, a configs fetch and a snapshot update in sequence; for other packages it runs a single
 * BackgroundUpdateTask. In both cases it finishes the broadcast when that work completes. With
 * backgroundMode false, it instead calls refresh on each updater listed under that package name in
 * the static receiverMap.
 */
package com.google.android.libraries.phenotype.client.stable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundUpdateTask;
import unnamed.ConfigsFetchStep;
import unnamed.FutureChains;
import unnamed.ListenerMultimap;
import unnamed.MultimapFactory;
import unnamed.PackageSet;
import unnamed.PhenotypeEnvironment;
import unnamed.RegisteredPackages;
import unnamed.RegisteredUpdater;
import unnamed.RegistrationCheckTask;
import unnamed.SnapshotUpdateStep;
import unnamed.SynchronizedMultimaps;

public final class PhenotypeUpdateBroadcastReceiver extends BroadcastReceiver {
    public static volatile boolean updateInProgress;
    public static final Object lock = new Object();
    public static final ListenerMultimap receiverMap = SynchronizedMultimaps.wrap(MultimapFactory.create());
    private static final PackageSet allowedPackages = PackageSet.of("testSnapshotUpdatesOnBroadcast_inBackground", "testBackgroundBroadcastSkipsUpdate_unregistered", "testBackgroundBroadcastSkipsUpdate_getConfigsFailure", "com.google.android.apps.internal.mobdog");
    public boolean backgroundMode = true;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
        if (packageName != null) {
            if (this.backgroundMode) {
                if (allowedPackages.contains(packageName)) {
                    // goAsync keeps the broadcast alive after onReceive returns, so every path
                    // below must call finish on pendingResult, including the early return when no
                    // environment is set.
                    BroadcastReceiver.PendingResult pendingResult = goAsync();
                    PhenotypeEnvironment environment;
                    try {
                        environment = PhenotypeEnvironment.get();
                    } catch (IllegalStateException e) {
                        Log.e("PhenotypeUpdateBroadcastReceiver", "Unable to update background Phenotype configurations, PhenotypeContext was not set in #onCreate", e);
                        pendingResult.finish();
                        return;
                    }
                    if (RegisteredPackages.forContext(context).contains(packageName)) {
                        // Each step is chained after the previous future on the environment's
                        // executor. The listener calls finish once the last future completes,
                        // whether it succeeded or failed.
                        FutureChains.chain(FutureChains.chain(environment.executor().submit(new RegistrationCheckTask(environment, packageName)), new ConfigsFetchStep(environment, packageName), environment.executor()), new SnapshotUpdateStep(environment, packageName), environment.executor()).addListener(pendingResult::finish, environment.executor());
                        return;
                    }
                    environment.executor().submit(new BackgroundUpdateTask(environment, packageName)).addListener(pendingResult::finish, environment.executor());
                }
            } else {
                // Copy the listeners for this package under the map's lock, then notify them.
                List list;
                synchronized (receiverMap) {
                    // Iterating a copy means refresh is called without holding the lock on
                    // receiverMap, and later changes to the map do not affect this loop.
                    list = new ArrayList<>(receiverMap.get(packageName));
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RegisteredUpdater) list.get(i)).updater.refresh();
                }
            }
        }
    }
}
