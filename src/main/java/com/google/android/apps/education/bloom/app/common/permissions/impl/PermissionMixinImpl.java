package com.google.android.apps.education.bloom.app.common.permissions.impl;

import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.nio.charset.Charset;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.DataSource;
import unnamed.EventSender;
import unnamed.Fragment;
import unnamed.FragmentActivity;
import unnamed.FragmentHostCallback;
import unnamed.FutureLogging;
import unnamed.Hashing;
import unnamed.HostCallbacks;
import unnamed.LifecycleEvent;
import unnamed.ListenableFuture;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.PermissionAskedUpdater;
import unnamed.PermissionDataListener;
import unnamed.PermissionDataLoader;
import unnamed.PermissionDataService;
import unnamed.PermissionEvent;
import unnamed.PermissionFragmentProvider;
import unnamed.PermissionMixin;
import unnamed.PermissionRequestRunnable;
import unnamed.PermissionRetrievalListener;
import unnamed.PermissionState;
import unnamed.Preconditions;
import unnamed.ScopeHandle;
import unnamed.StrictModePolicy;
import unnamed.StrictModeScopes;
import unnamed.SubscriptionMixin;
import unnamed.Timeout;

/** Implementation of the {@link PermissionMixin}. */
public final class PermissionMixinImpl implements PermissionMixin {
  public final Fragment fragment;
  private final PermissionDataService permissionDataService;
  private final SubscriptionMixin subscriptionMixin;
  public final String permission;
  private final int requestCode;

  public Boolean permissionAsked;
  private ListenableFuture pendingFuture;
  private boolean requesting;
  public final Logger logger = Logger.forEnclosingClass();

  public PermissionMixinImpl(
      Fragment fragment,
      PermissionDataService permissionDataService,
      SubscriptionMixin subscriptionMixin,
      String permission) {
    this.fragment = fragment;
    this.permissionDataService = permissionDataService;
    this.subscriptionMixin = subscriptionMixin;
    this.permission = permission;
    // Request code derived from the permission name, limited to 16 bits.
    this.requestCode =
        (char)
            Hashing.crc32()
                .hashString(this.permission, Charset.defaultCharset())
                .asInt();
  }

  private final Lazy<PermissionRetrievalListener> permissionFragmentDelegate =
      LazyKt.lazy(new PermissionFragmentProvider(this));

  @Override
  public PermissionState getPermissionState() {
    return computePermissionState();
  }

  @Override
  public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    // Both arrays are expected to hold exactly one entry, since grantResults[0] is read below.
    if (permissions.length != 1 || !permission.equals(permissions[0])) {
      // We have done nothing with this request, let some other fragment process the result.
      return;
    }
    // Clearing this allows requestPermission to ask again.
    requesting = false;
    // Setting this in memory first means computePermissionState stops returning UNKNOWN even
    // before the stored write finishes.
    permissionAsked = true;
    LogUtil.log(
        logger.atFiner(),
        "Mark permission %s asked",
        permission,
        "com/google/android/apps/education/bloom/app/common/permissions/impl/PermissionMixinImpl",
        "writeStoragePermissionAsked",
        155,
        "PermissionMixinImpl.kt");
    final ListenableFuture listenableFuture;
    // The update and its propagation share one lock on the service, so concurrent writers cannot
    // interleave between them.
    synchronized (permissionDataService) {
      listenableFuture =
          permissionDataService.dataStore.update(
              new PermissionAskedUpdater(permission), permissionDataService.executor);
      permissionDataService.resultPropagator.propagate(
          listenableFuture, permissionDataService.dataSourceKey);
    }
    // A failed write is only logged, and the in-memory flag stays true.
    FutureLogging.logOnFailure(listenableFuture, "Write permissions data");

    PermissionState permissionState;
    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // If permission was granted to all requested permission, report whole permission request was
      // granted. It is unlikely we would ask for more than one permission in a single request.
      permissionState = PermissionState.GRANTED;
    } else {
      // Permission is not granted. Check if we should show a rationale for the permission or the
      // user never will see more permission dialogs (Do not ask again).
      if (fragment.shouldShowRequestPermissionRationale(permission)) {
        // Never ask again was not checked, we will show a permission denied. We accept this was
        // really denied by the user.
        permissionState = PermissionState.DENIED;
      } else {
        // Never ask again is checked, we won't ever ask again. We can just report the permission
        // was denied for ever. It cannot be showing a rationale for granting the permission anymore.
        permissionState = PermissionState.DO_NOT_ASK;
      }
    }

    // Send an event to fire permission granted or permission denied!
    PermissionEvent event = new PermissionEvent(permissionState);
    // This requires the fragment to still be attached; getActivity() is dereferenced directly.
    View contentView = fragment.getActivity().findViewById(android.R.id.content);
    Preconditions.checkNotNull(contentView, "Activity must have content view to send an event!");
    EventSender.send(EventSender.KEY, event, contentView);
  }

  @OnLifecycleEvent(LifecycleEvent.ON_CREATE)
  public void onCreate() {
    DataSource dataSource =
        permissionDataService.dataSources.createLocalDataSource(
            new PermissionDataLoader(permissionDataService), permissionDataService.dataSourceKey);
    subscriptionMixin.subscribe(
        dataSource,
        Timeout.FEW_SECONDS,
        dataListener);
  }

  @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
  public void onDestroy() {
    if (pendingFuture != null) {
      pendingFuture.cancel(true);
      pendingFuture = null;
    }
  }

  @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
  public void onResume() {
    // The state is re-evaluated on every resume, so a grant or revoke made in settings while
    // paused is reported.
    notifyPermissionState();
  }

  @Override
  public void openAppSettings() {
    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
    // The scope must be closed on both paths. On failure, a close error is added as suppressed so
    // the original throwable is the one rethrown.
    ScopeHandle scope =
        StrictModeScopes.enter(intent, StrictModePolicy.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    try {
      fragment.startActivity(intent);
    } catch (Throwable e) {
      try {
        scope.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    scope.close();
  }

  @Override
  public void requestPermission() {
    // This blocks duplicate dialogs; it stays true until a result for this permission arrives.
    if (!requesting) {
      String[] permissions = {permission};
      FragmentHostCallback host = fragment.mHost;
      if (host == null) {
        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
      }
      FragmentActivity activity = ((HostCallbacks) host).activity;
      FragmentActivity.checkForValidRequestCode(requestCode);
      try {
        // The flag is set only for the duration of the request and is reset in finally even if the
        // request throws.
        activity.mRequestedPermissionsFromFragment = true;
        // Upper bits carry the fragment's request index, lower 16 bits the request code.
        int fullRequestCode = (activity.allocateRequestIndex(fragment) + 1 << 16) + requestCode;
        // Below API 23 there is no runtime dialog, so the request goes to a runnable posted on the
        // main looper.
        if (Build.VERSION.SDK_INT < 23) {
          new Handler(Looper.getMainLooper())
              .post(new PermissionRequestRunnable(permissions, activity, fullRequestCode));
        } else {
          activity.validateRequestPermissionsRequestCode(fullRequestCode);
          activity.requestPermissions(permissions, fullRequestCode);
        }
      } finally {
        activity.mRequestedPermissionsFromFragment = false;
      }
      // This is set only after dispatch succeeds; if anything above throws, it stays false.
      requesting = true;
    }
  }

  private PermissionState computePermissionState() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Context context = fragment.getContext();
      if (context != null
          && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
        return PermissionState.GRANTED;
      }
      // Permission has never been asked, so state is unknown yet.
      if (permissionAsked == null) {
        return PermissionState.UNKNOWN;
      }
      // Permission has not been granted and fragment should show a rationale, or the stored state
      // is false: the permission is denied.
      else if (fragment.shouldShowRequestPermissionRationale(permission)
          || Intrinsics.areEqual(permissionAsked, Boolean.FALSE)) {
        return PermissionState.DENIED;
      }
      // We should not ask again the permission since user has checked Never ask again.
      else {
        return PermissionState.DO_NOT_ASK;
      }
    } else {
      // Before M, we have the permission from the beginning.
      return PermissionState.GRANTED;
    }
  }

  static final KProperty[] propertyDelegates = {
    new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PermissionMixinImpl.class),
        "permissionFragment",
        "getPermissionFragment()Lcom/google/android/apps/education/bloom/app/common/permissions/PermissionMixin$PermissionRetrievalListener;")
  };
  private final PermissionDataListener dataListener = new PermissionDataListener(this);

  public void notifyPermissionState() {
    // We must notify the permission state only if permission have been asked.
    if (permissionAsked == null) {
      return;
    }
    // Fragment must be started to ensure permission listener is attached to activity lifecycle. If
    // there are no fragment starting, any pending permission result would be lost and won't be
    // notified about the state anymore.
    if (fragment.mState >= 4) {
      // Send an event to fire permission granted or permission denied!
      permissionFragment().onPermissionStateRetrieved(computePermissionState());
    }
  }

  private PermissionRetrievalListener permissionFragment() {
    // The listener is created on first access and then reused.
    return permissionFragmentDelegate.getValue();
  }
}
