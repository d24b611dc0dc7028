/*
 * Runs one of many small deferred jobs, chosen by the integer kind given at construction, with the
 * single argument cast to whatever type that kind expects. Kind 0 pulls per-server traffic figures
 * from the balancer's bandwidth endpoint into the database, loads the config through the callback,
 * and then rewrites every pool's load level from the average traffic of its servers. Kind 2
 * recreates an activity. Kind 3 advances all scheduled spring animations by one frame and posts
 * the scheduler's frame runnable again while any remain. Kind 15 builds emoji metadata from a
 * fetched font and reports it to the loader's callback. Most other kinds forward to a single call
 * on the argument.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;
import com.rg.nomadvpn.model.ConnectionModel;
import com.rg.nomadvpn.model.PoolWithServersEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.service.ConnectionCallable;
import com.rg.nomadvpn.service.CountryService;
import com.rg.nomadvpn.service.LoadRunnable;
import com.rg.nomadvpn.service.StatsRunnable;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.div.core.view2.errors.VariableMonitorView;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import io.appmetrica.analytics.impl.A0;
import io.appmetrica.analytics.impl.Ob;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConnectionTaskRunner implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own case, and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch. It must be of the type that branch casts to, otherwise run()
     * fails with a ClassCastException.
     */
    public final Object argument;

    public ConnectionTaskRunner(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Dispatches on kind. Every branch returns when it is done, so one kind never falls through
     * into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ConnectionModel connectionModel = null;
        switch (i) {
            case 0:
                ConfigCallable callback = (ConfigCallable) this.argument;
                // Stats are fetched only when not on an emulator and once CountryService.loaded is
                // set. The config load and the pool-load pass below run in every case.
                if (!EmulatorDetector.isEmulator && CountryService.loaded) {
                    StatsRunnable statsRunnable = new StatsRunnable();
                    // The address is built from the balancer domain of the stored config, with the
                    // bandwidth path appended.
                    statsRunnable.url = TextUtil.concat("http://", statsRunnable.database.configDao().getConfig().getBalancerDomain(), "/static/bandwidth");
                    StringBuffer stringBuffer = new StringBuffer();
                    BufferedReader reader = null;
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(statsRunnable.url).openConnection();
                        // The connection attempt is bounded at 5000 ms.
                        connection.setConnectTimeout(5000);
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        while (true) {
                            String readLine = reader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Lines are joined without separators, so the body is kept as one
                            // string.
                            stringBuffer.append(readLine);
                        }
                        try {
                            reader.close();
                            connection.disconnect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e2) {
                        // A failed request is only logged. Whatever was buffered before the
                        // failure still goes to the parse step below, where a malformed body is
                        // logged as well.
                        e2.printStackTrace();
                        if (reader != null) {
                            try {
                                reader.close();
                                connection.disconnect();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        } else if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Throwable th) {
                        if (reader != null) {
                            try {
                                reader.close();
                                connection.disconnect();
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                        throw th;
                    }
                    // An empty body leaves server traffic as it was. Only a body beginning with
                    // '[' is read, as a JSON list of ServerEntity objects.
                    if (!stringBuffer.toString().isEmpty()) {
                        String body = stringBuffer.toString();
                        try {
                            if (body.startsWith("[")) {
                                List list = (List) new com.google.gson.a().a(body, new TypeRef<>(new ServerListType().type));
                                MyApplicationDatabase database = MyApplicationDatabase.getInstance();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    ServerEntity serverEntity = (ServerEntity) it.next();
                                    DispatchHolder serverDao = database.serverDao();
                                    // Each server's reported traffic is written together with its
                                    // balancer value. A parse or write failure is caught outside
                                    // the loop, so it is logged and also stops the remaining
                                    // updates.
                                    TrafficUpdate trafficUpdate = new TrafficUpdate(serverEntity.getTraffic(), serverEntity.getBalancer());
                                    RoomDbUtil.execute((ConnectionRequest) serverDao.wrapped, false, true, trafficUpdate);
                                }
                            }
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    }
                }
                // Runs whether or not the stats were fetched, and before the pool pass below.
                callback.loadConfig();
                new LoadRunnable();
                DelegatingHelper poolsDao = MyApplicationDatabase.getInstance().poolServersDao();
                // Reads every pool with its servers through the pool-servers DAO.
                List pools = (List) RoomDbUtil.execute((ConnectionRequest) poolsDao.target, true, false, new DaoTask(8, poolsDao));
                Iterator poolIterator = pools.iterator();
                while (poolIterator.hasNext()) {
                    PoolWithServersEntity poolWithServersEntity = (PoolWithServersEntity) poolIterator.next();
                    Iterator<ServerEntity> serverIterator = poolWithServersEntity.getServerEntity().iterator();
                    // Traffic is averaged per pool over the counted servers only.
                    int trafficSum = 0;
                    int trafficCount = 0;
                    while (serverIterator.hasNext()) {
                        int traffic = serverIterator.next().getTraffic();
                        // a traffic value of 400 is left out of the average
                        if (traffic != 400) {
                            trafficSum += traffic;
                            trafficCount++;
                        }
                    }
                    int bandwidth = poolWithServersEntity.getPoolEntity().getBandwidth();
                    // Load defaults to 3 when no server is counted, which also avoids a division
                    // by zero. Otherwise the truncated integer average is compared against the
                    // pool bandwidth.
                    int load = 3;
                    if (trafficCount != 0) {
                        // Example: bandwidth 100 and servers at 90, 70 and 400 give a sum of 160
                        // over 2 servers, so the average is 80. That is not above 80 but is above
                        // 60, so load is 1. Averages above 80 give 2, and 60 or less give 0.
                        int average = trafficSum / trafficCount;
                        if (average > bandwidth - 20) {
                            load = 2;
                        } else if (average > bandwidth - 40) {
                            load = 1;
                        } else {
                            load = 0;
                        }
                    }
                    // The load is set on the in-memory entity and also persisted by pool id
                    // through a LoadUpdate.
                    poolWithServersEntity.getPoolEntity().setLoad(load);
                    PoolDao poolDao = MyApplicationDatabase.getInstance().poolDao();
                    long id = poolWithServersEntity.getPoolEntity().getId();
                    RoomDbUtil.execute((MyApplicationDatabase_Impl) poolDao.roomDatabase, false, true, new LoadUpdate(load, id));
                }
                return;
            case 1:
                ((A0) this.argument).o();
                return;
            case 2:
                // Does nothing for an activity that is already finishing.
                Activity activity = (Activity) this.argument;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // API 28 and later use the platform recreate directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // On API 27 the reflective relaunch method must have been found, and on
                        // every older release at least one of the two stop methods must exist.
                        // Otherwise the plain recreate at the end is used.
                        if ((sdk != 27 || method != null) && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)) {
                            try {
                                // Both the activity token and its main-thread object are read
                                // reflectively. A null for either drops to the plain recreate.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before relaunching, and a
                                        // task carrying them and the token is posted to the main
                                        // handler first. After the relaunch call, a second task
                                        // built from the application and the callbacks is posted
                                        // whether the call succeeds or throws.
                                        RecreateLifecycleCallbacks lifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        handler.post(new DispatchTask(lifecycleCallbacks, 2, token));
                                        boolean viaRelaunch = sdk == 27;
                                        try {
                                            if (viaRelaunch) {
                                                // On API 27 the relaunch goes through the reflective
                                                // method with the token and fixed arguments. Earlier
                                                // releases call recreate here while the callbacks
                                                // are registered.
                                                method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable th2) {
                                            handler.post(new DispatchTask(application, 3, lifecycleCallbacks));
                                            throw th2;
                                        }
                                        handler.post(new DispatchTask(application, 3, lifecycleCallbacks));
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the reflective route is unavailable or anything inside it
                        // threw, so the activity is still recreated.
                        activity.recreate();
                    }
                }
                return;
            case 3:
                // The argument's provider owner is the scheduler whose callback list is stepped.
                // All animations in this pass share the single frame time taken here.
                FrameAnimationScheduler scheduler = (FrameAnimationScheduler) ((FrameAnimationScheduler) this.argument).provider.owner;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animationCallbacks = scheduler.callbacks;
                // A second clock reading decides delayed starts. An animation whose recorded start
                // time is not yet past is skipped this frame, and one whose time has passed is
                // removed from the delay map and runs.
                long now = SystemClock.uptimeMillis();
                for (int index = 0; index < animationCallbacks.size(); index++) {
                    PhysicsAnimation animation = (PhysicsAnimation) animationCallbacks.get(index);
                    // Null slots belong to animations that ended earlier and are waiting for
                    // compaction, so they are skipped.
                    if (animation != null) {
                        DelayMap delays = scheduler.delayedStarts;
                        Long startTime = (Long) delays.get(animation);
                        if (startTime != null) {
                            if (startTime.longValue() >= now) {
                                continue;
                            }
                            delays.remove(animation);
                        }
                        long lastFrameTime = animation.lastFrameTime;
                        // A zero last-frame time marks the first frame. It only records the time
                        // and applies the current value, without moving the spring.
                        if (lastFrameTime == 0) {
                            animation.lastFrameTime = uptimeMillis;
                            animation.applyValue(animation.value);
                        } else {
                            animation.lastFrameTime = uptimeMillis;
                            float durationScale = PhysicsAnimation.getScheduler().durationScale;
                            // Elapsed time is divided by the animator duration scale, so 16 ms at
                            // scale 0.5 becomes 32 ms. A scale of 0 substitutes Integer.MAX_VALUE
                            // ms as the step.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            boolean endRequested = animation.endRequested;
                            float pendingPosition = animation.pendingPosition;
                            boolean finished;
                            // A requested end snaps to the final position, applying any pending
                            // position first, and zeroes the velocity.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel spring = animation.spring;
                                float value = animation.value;
                                float velocity = animation.velocity;
                                // A pending target is applied mid-step. The first half of the time
                                // runs against the old target and the second half against the new
                                // one. For example, 33 ms splits into two 16 ms halves because the
                                // division truncates.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2;
                                    MotionState halfState = spring.advance(value, velocity, halfDelta);
                                    SpringModel nextSpring = animation.spring;
                                    nextSpring.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    MotionState fullState = nextSpring.advance(halfState.currentValue, halfState.currentVelocity, halfDelta);
                                    animation.value = fullState.currentValue;
                                    animation.velocity = fullState.currentVelocity;
                                } else {
                                    MotionState state = spring.advance(value, velocity, deltaTime);
                                    animation.value = state.currentValue;
                                    animation.velocity = state.currentVelocity;
                                }
                                // The value is clamped into the finite float range.
                                float max = Math.max(animation.value, -3.4028235E38f);
                                animation.value = max;
                                float min = Math.min(max, Float.MAX_VALUE);
                                animation.value = min;
                                float currentVelocity = animation.velocity;
                                SpringModel currentSpring = animation.spring;
                                // The animation finishes once both its speed and its distance to
                                // the final position are below the spring's thresholds. It then
                                // snaps exactly to the final position with zero velocity.
                                if (Math.abs(currentVelocity) < currentSpring.velocityThreshold && Math.abs(min - ((float) currentSpring.finalPosition)) < currentSpring.valueThreshold) {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            float clamped = Math.max(Math.min(animation.value, Float.MAX_VALUE), -3.4028235E38f);
                            animation.value = clamped;
                            // The value is applied on every frame after the first, including the
                            // final snapped one.
                            animation.applyValue(clamped);
                            if (finished) {
                                ArrayList endListeners = animation.endListeners;
                                // A finished animation is stopped and its slot is set to null
                                // instead of being removed, so indexes in the list still being
                                // iterated stay valid. Setting listDirty asks for compaction after
                                // the loop.
                                animation.running = false;
                                FrameAnimationScheduler activeScheduler = PhysicsAnimation.getScheduler();
                                activeScheduler.delayedStarts.remove(animation);
                                ArrayList activeCallbacks = activeScheduler.callbacks;
                                int indexOf = activeCallbacks.indexOf(animation);
                                if (indexOf >= 0) {
                                    activeCallbacks.set(indexOf, null);
                                    activeScheduler.listDirty = true;
                                }
                                // Resetting the frame time makes a later restart begin with a
                                // first-frame pass again.
                                animation.lastFrameTime = 0L;
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        throw ListFailures.forElement(listenerIndex, endListeners);
                                    }
                                }
                                // Null listener entries are removed walking backwards, so each
                                // removal does not shift indexes still to be visited.
                                for (int size = endListeners.size() - 1; size >= 0; size--) {
                                    if (endListeners.get(size) == null) {
                                        endListeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs only when some slot was nulled during the pass, again walking
                // backwards.
                if (scheduler.listDirty) {
                    for (int size2 = animationCallbacks.size() - 1; size2 >= 0; size2--) {
                        if (animationCallbacks.get(size2) == null) {
                            animationCallbacks.remove(size2);
                        }
                    }
                    // When no animation remains, on API 33 and later the duration-scale listener
                    // is unregistered and cleared.
                    if (animationCallbacks.size() == 0) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        if (sdkVersion >= 33) {
                            ListenerHolder listenerHolder = scheduler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) listenerHolder.listener);
                            listenerHolder.listener = null;
                        }
                    }
                    scheduler.listDirty = false;
                }
                // Another frame is requested only while animations remain, so the loop stops on
                // its own once the list is empty.
                if (animationCallbacks.size() > 0) {
                    ((Choreographer) scheduler.choreographerHolder.choreographer).postFrameCallback(new FrameCallbackAdapter(scheduler.frameRunnable));
                    return;
                }
                return;
            case 4:
                ((ViewPagerFixedSizeLayout) this.argument).requestLayout();
                return;
            case 5:
                ((CarouselLayoutManager) this.argument).requestLayout();
                return;
            case 6:
                ((SwitchableComponent) this.argument).setActive(true);
                return;
            case 7:
                // The stored action runs at most once per posting. It is cleared only after it
                // runs, so if it throws it stays set.
                PendingActionHolder holder = (PendingActionHolder) this.argument;
                Runnable pendingAction = holder.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                    holder.pendingAction = null;
                    return;
                }
                return;
            case 8:
                DeferredTask.execute((DeferredTask) this.argument);
                return;
            case 9:
                ((Menu) this.argument).findItem(R.id.nav_premium).setVisible(false);
                return;
            case 10:
                ListDispatcher.dispatch(4, (ArrayList) this.argument);
                return;
            case 11:
                Div2View.a((Div2View) this.argument);
                return;
            case 12:
                DivTransitionHandler.a((DivTransitionHandler) this.argument);
                return;
            case 13:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.argument);
                return;
            case 14:
                // Reads whether the popup is showing, passes that to setPopupState, and stores it,
                // keeping the recorded state in step with the widget.
                DropdownController dropdown = (DropdownController) this.argument;
                boolean isPopupShowing = dropdown.autoComplete.isPopupShowing();
                dropdown.setPopupState(isPopupShowing);
                dropdown.popupShowing = isPopupShowing;
                return;
            case 15:
                FontMetadataLoader loader = (FontMetadataLoader) this.argument;
                // A loader whose callback is already null returns without fetching anything.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontResult fontResult = loader.fetchFont();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes an exception, which the failure path
                    // below handles.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // The trace sections nest: buildTypeface encloses the typeface-creation
                        // and MetadataRepo.create sections. Each section is ended on both the
                        // success path and the throwing path, so begin and end calls stay paired.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontResult[] fonts = {fontResult};
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatLoader.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FileMapper.mapFile(loader.context, fontResult.uri);
                        // A missing mapped buffer or a missing typeface is treated as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } catch (Throwable createError) {
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable th3) {
                        Trace.endSection();
                        throw th3;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock and skipped if it was cleared
                    // while the font was loading. cleanUp runs on both the success path and the
                    // failure path.
                    synchronized (loader.lock) {
                        CompatDelegate loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th4) {
                    failure = th4;
                }
                // Every throwable from the fetch, the result check or the metadata build is
                // reported to onFailed, provided a callback is still set.
                synchronized (loader.lock) {
                    CompatDelegate failCallback = loader.callback;
                    if (failCallback != null) {
                        failCallback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            case 16:
                // The body of kind 16 is ConnectionCallable.call().
                ((ConnectionCallable) this.argument).call();
                return;
            case 17:
                MaterialButton.a((MaterialButton) this.argument);
                return;
            case 18:
                Ob.a((Ob) this.argument);
                return;
            case 19:
                // Pause is dispatched once no activity is resumed. Stop is dispatched only once
                // none is started and a pause was already sent, so ON_STOP never comes before
                // ON_PAUSE.
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.argument;
                LifecycleStateHolder registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 20:
                ((ScheduledUpdate) this.argument).perform();
                return;
            case 21:
                SheetSettleTask settleTask = (SheetSettleTask) this.argument;
                // Clearing posted lets the next settle request post this task again.
                settleTask.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTask.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still settling, settleTo is called with the same target
                // state. Once settling stops, s is called with the target state only if the
                // behavior's h field equals 2.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (behavior.h == 2) {
                        behavior.s(settleTask.targetState);
                        return;
                    }
                    return;
                }
                settleTask.settleTo(settleTask.targetState);
                return;
            case 22:
                View view = ((DetachableView) this.argument).view;
                ViewParent parent = view.getParent();
                // The view is removed only when its parent is a ViewGroup. A view with no parent,
                // or with another kind of parent, is left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 23:
                ((TextInputLayout) this.argument).f.requestLayout();
                return;
            case 24:
                VariableMonitorView.a((VariableMonitorView) this.argument);
                return;
            case 25:
                yads.ae.a((AdListenerGroup) this.argument);
                return;
            case 26:
                ((io.appmetrica.analytics.impl.e) this.argument).a();
                return;
            case 27:
                yads.id2.a((yads.id2) this.argument);
                return;
            case 28:
                yads.iu1.a((yads.k00) this.argument);
                return;
            // Every kind outside 0 to 28 lands here.
            default:
                yads.iu1.a((yads.iu1) this.argument);
                return;
        }
    }
}
