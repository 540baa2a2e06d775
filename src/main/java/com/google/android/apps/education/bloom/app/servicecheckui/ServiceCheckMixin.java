/*
 * Ties a fragment's lifecycle to a service check. Each time the fragment starts, it subscribes to
 * service-check data if the device is online, and otherwise shows an error screen. The constructor
 * registers the mixin as a lifecycle observer, so the fragment drives onStart; the other lifecycle
 * callbacks do nothing. Subscription results go to a ServiceCheckSubscriptionCallback that holds
 * this mixin. reportError turns an error code and message into a ServiceCheckError and navigates
 * to the error screen built from it. disableAccount separately starts two background updates: one
 * on the account store and one that clears the stored sign-in status.
 */
package com.google.android.apps.education.bloom.app.servicecheckui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AccountId;
import unnamed.AccountsManager;
import unnamed.AccountsManagerImpl;
import unnamed.BaseFragment;
import unnamed.CheckScheduler;
import unnamed.ClearSignInStatus;
import unnamed.Connectivity;
import unnamed.DisableAccountFunction;
import unnamed.Dispatcher;
import unnamed.FutureChains;
import unnamed.FutureLogging;
import unnamed.InlineExecutor;
import unnamed.LifecycleHost;
import unnamed.LifecycleListener;
import unnamed.Navigator;
import unnamed.ProtoBuilder;
import unnamed.ProtoMessage;
import unnamed.ServiceCheckCallback;
import unnamed.ServiceCheckDataSource;
import unnamed.ServiceCheckError;
import unnamed.ServiceCheckStore;
import unnamed.ServiceCheckSubscriptionCallback;
import unnamed.SignInStatusDataStore;
import unnamed.Staleness;
import unnamed.SubscriptionMixin;
import unnamed.Tracing;

public final class ServiceCheckMixin implements LifecycleListener {
    public final BaseFragment fragment;
    private final Navigator navigator;
    private final SubscriptionMixin subscriptionMixin;
    private final ServiceCheckCallback callback;
    public final SignInStatusDataStore signInStatusDataStore;
    private final AccountsManager accountManager;
    private final AccountId accountId;
    public final ServiceCheckStore checkStore;
    public final CheckScheduler scheduler;
    public final Dispatcher dispatcher;
    private final ServiceCheckSubscriptionCallback listener;

    /**
     * Six of the nine parameters are checked for null. callback, checkStore and scheduler are
     * stored as given, and callback later reaches the ServiceCheckDataSource built in onStart.
     */
    public ServiceCheckMixin(BaseFragment fragment, Navigator navigator, SubscriptionMixin subscriptionMixin, ServiceCheckCallback callback, SignInStatusDataStore signInStatusDataStore, AccountsManager accountManager, AccountId accountId, ServiceCheckStore checkStore, CheckScheduler scheduler) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(subscriptionMixin, "subscriptionMixin");
        Intrinsics.checkNotNullParameter(signInStatusDataStore, "signInStatusDataStore");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.fragment = fragment;
        this.navigator = navigator;
        this.subscriptionMixin = subscriptionMixin;
        this.callback = callback;
        this.signInStatusDataStore = signInStatusDataStore;
        this.accountManager = accountManager;
        this.accountId = accountId;
        this.checkStore = checkStore;
        this.scheduler = scheduler;
        // Registering here means onStart runs on each start of the fragment while the mixin is
        // observed, without callers invoking it.
        this.fragment.getLifecycle().addObserver(this);
        this.dispatcher = Dispatcher.create();
        // Created last, once every field is set, because the callback is given this mixin.
        this.listener = new ServiceCheckSubscriptionCallback(this);
    }

    @Override
    public final void onCreate(LifecycleHost host) {
    }

    public final void disableAccount() {
        AccountsManagerImpl impl = (AccountsManagerImpl) this.accountManager.impl;
        // Loads the account store, then applies DisableAccountFunction for this account inline on
        // whichever thread completes the load. A failure is only logged, and nothing waits on the
        // result.
        FutureLogging.logOnFailure(FutureChains.chain(impl.accountStore.load(), Tracing.propagate(new DisableAccountFunction(impl, this.accountId)), InlineExecutor.INSTANCE), "Failed to disable account");
        // This update is started independently of the chain above, so the sign-in status may be
        // cleared before, after or while the account is disabled; a failure here is only logged
        // too.
        FutureLogging.logOnFailure(this.signInStatusDataStore.store.update(ClearSignInStatus.INSTANCE, this.signInStatusDataStore.executor), "Failed to clearSignInStatus");
    }

    @Override
    public final void onStop(LifecycleHost host) {
    }

    @Override
    public final void onDestroy(LifecycleHost host) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
        Context context = this.fragment.getContext();
        // A fragment without a context throws NullPointerException here, so onStart needs the
        // fragment to be attached.
        if (context == null) {
            Intrinsics.throwJavaNpe();
        }
        Intrinsics.checkNotNullExpressionValue(context, "fragment.context!!");
        if (Connectivity.isOnline(context)) {
            this.subscriptionMixin.subscribe(new ServiceCheckDataSource(this.callback), Staleness.DONT_CARE, this.listener);
        } else {
            // When offline, no subscription is made, and the error screen gets the code
            // device_offline_error with an empty message.
            reportError("device_offline_error", "");
        }
    }

    public final void reportError(String errorCode, String errorMessage) {
        ProtoBuilder builder = ServiceCheckError.DEFAULT_INSTANCE.createBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "this");
        // A builder that was already built is copied before it is changed.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ServiceCheckError error = (ServiceCheckError) builder.instance;
        // getClass() throws NullPointerException on a null code or message, so neither field is
        // ever set to null.
        errorCode.getClass();
        error.errorCode = errorCode;
        errorMessage.getClass();
        error.errorMessage = errorMessage;
        ProtoMessage built = builder.build();
        Intrinsics.checkNotNullExpressionValue(built, "ServiceCheckError.newBui\u2026rrorMessage\n    }.build()");
        this.fragment.navigate(this.navigator.toErrorScreen((ServiceCheckError) built));
    }
}
