/*
 * Multi-purpose adapter that implements many callback and provider interfaces and keeps one
 * untyped value whose meaning is fixed by the constructor used. Each constructor records a type
 * code and stores or builds the value: a database open helper, a proto writer, an edit-text
 * helper, a latch, a list or an int array. Each interface method casts value to the type it needs,
 * so pairing a method with the wrong constructor fails with ClassCastException. get() is the only
 * method that switches on type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.yandex.mobile.ads.common.InitializationListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class ObjectWrapper implements InitializationListener, SuccessListener, TaskContinuation, FailureListener, CancelListener, InsetsListener, CompleterResolver, DatabaseDriver, MenuCallback, AvailabilityCheck, ValueSupplier {
   public static volatile ObjectWrapper instance;
   public static final ErrorReporter sLock = new ErrorReporter();
   /**
    * Type code set by the constructor; get() branches on 19, 20 or anything else.
    */
   public final int type;
   /**
    * Untyped payload cast by each method; the (char, int) constructor leaves it null.
    */
   public Object value;

   public ObjectWrapper(LockTarget target, TargetOptions config) {
      this.type = 16;
      this.value = target;
   }

   public ObjectWrapper(OpenHelper config) {
      this.type = 14;
      config.getClass();
      this.value = config;
   }

   public ObjectWrapper(ProtoWriter writer) {
      this.type = 17;
      this.value = writer;
      // Links writer and wrapper both ways; writeMessage hands this wrapper, not the bare writer,
      // to MessageSchema.writeTo.
      writer.adapter = this;
   }
   public ObjectWrapper(char t, int textCol) {
      type = textCol;
   }
   public ObjectWrapper(EditText textView) {
      type = 7;
      EditTextHelper mDefaultState = new EditTextHelper();
       mDefaultState.editText = textView;
      EditableWatcher textWatcher = new EditableWatcher(textView);
      mDefaultState.textWatcher = textWatcher;
      textView.addTextChangedListener(textWatcher);
      // Double-checked creation: the shared factory is built once under
      // WatchingEditableFactory.lock, and the second null test stops two threads that both passed
      // the first from each building one.
      if (WatchingEditableFactory.instance == null) {
         synchronized (WatchingEditableFactory.lock) {
            if (WatchingEditableFactory.instance == null) {
               WatchingEditableFactory mDefault = new WatchingEditableFactory();

               try {
                  // Looks up DynamicLayout$ChangeWatcher by name without initializing it; any
                  // failure is swallowed and watcherClass keeps its previous value.
                  WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatchingEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }

               WatchingEditableFactory.instance = mDefault;
            }
         }
      }
      textView.setEditableFactory(WatchingEditableFactory.instance);
      value = mDefaultState;
   }
   public ObjectWrapper(int type, Object o) {
      this.type = type;
      value = o;
   }
   public ObjectWrapper(int kind, byte dummy) {
      type = kind;
      // kind picks the container: 21 a ConcurrentHashMap, 4 an AtomicInteger at 0, 5 a latch with
      // count 1, anything else a CopyOnWriteArrayList. The latch is what onSuccess, onFailure and
      // onCanceled count down: the first of them releases waiters and later calls change nothing.
      switch (type) {
         case 21:
            value = new ConcurrentHashMap<>();
            break;
         case 4:
            value = new AtomicInteger(0);
            break;
         case 5:
            value = new CountDownLatch(1);
            break;
         default:
            value = new CopyOnWriteArrayList<>();
      }
   }
   public ObjectWrapper(int size) {
      this.type = 10;
      // The array starts zeroed; a negative size throws NegativeArraySizeException.
      value = new IntArrayHolder(new int[size]);
   }
   public ObjectWrapper(List list) {
      type = 23;
      value = (List) list;
   }

   public static void logError(String aMessage, LogRecord aSite) {
      var builder = new StringBuilder();
      // Converts nanoseconds to milliseconds by integer division, e.g. 2,500,000 ns gives 2 ms.
      var date = new Date(aSite.timestampNanos / 1000000L);
      // A new SimpleDateFormat is made on each call; it uses the default time zone and appends the
      // offset via Z.
      builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
      builder.append(": logging error [");
      // Without a log site nothing is printed and throwIllegalState is called instead.
      if (aSite.logSite != null) {
         ReceiverRegistrar.appendLogSite(1, aSite.logSite, builder);
         builder.append("]: ").append(aMessage);
         System.err.println(builder);
         System.err.flush();
      } else {
         CoroutineErrors.throwIllegalState("cannot request log site information prior to postProcess()");
      }
   }
   public static int dpToPx(int dp) {
      // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
      // density 1.5 is 4.5 + 0.5 = 5.0, giving 5 px, and 10 dp at 2.625 is 26.75 after the add,
      // giving 26 px.
      return (int) (dp * AppGlobals.context.getResources().getDisplayMetrics().density + 0.5f);
   }

   @Override
   public Object resolve(WrappedIOException iLock) {
      // value must be a CallbackFunction; its result is returned unchanged.
      return ((CallbackFunction) value).invoke(iLock);
   }

   @Override
   public boolean onMenuItemSelected(MenuModel _bool, MenuItem _menu) {
      return false;
   }

   @Override
   public Object then(Task _emptyList) {
      // Builds a fresh ArrayList from the stored list, so combineTasks receives a list object
      // separate from value.
      ArrayList list = new ArrayList<>();
      list.addAll((List) value);
      return ReceiverRegistrar.combineTasks(list);
   }

   @Override
   public SqlConnection open(String driverName) {
      driverName.getClass();
      OpenHelper config = (OpenHelper) value;
      String configName = config.getDatabaseName();
      // A null configured name means an in-memory helper, which accepts only the exact name
      // ":memory:"; any other request fails through throwIllegalArgument.
      if (configName == null) {
         if (!driverName.equals(":memory:")) {
            CoroutineErrors.throwIllegalArgument(ServerSeeder.concat("This driver is configured to open an in-memory database but a file-based named '", driverName, "' was requested."));
            return null;
         }
      } else if (!configName.equals(driverName) && !StringUtils.afterLast(configName, '/').equals(StringUtils.afterLast(driverName, '/'))) {
         String message = "This driver is configured to open a database named '" + config.getDatabaseName() + "' but '" + driverName + "' was requested.";
         throw new IllegalArgumentException(message.toString());
      }
      return new HelperConnection(config.getWritableDatabase());
   }
   @Override
   public void onCanceled() { ((CountDownLatch) value).countDown(); }
   @Override
   public boolean isAvailable() {
      return true;
   }
   @Override
   public InsetsCompat onApplyWindowInsets(View _view, InsetsCompat insets) {
      // originalTop is kept so that the insets are rebuilt at the end only when the top value was
      // changed.
      int originalTop = insets.systemTop();
      CompatDelegate delegate = (CompatDelegate) value;
      Context context = delegate.context;
      // hidden is the top inset handed on to _view, and it is the only inset this method can
      // change.
      int hidden = insets.systemTop();
      boolean drawStatusBar;
      if (delegate.actionModeView != null && delegate.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
         boolean requestLayout = true;
         if (delegate.actionModeView.isShown()) {
            if (delegate.tempRect1 == null) {
               delegate.tempRect1 = new Rect();
               delegate.tempRect2 = new Rect();
            }

            Rect localMarginLayoutParams1 = delegate.tempRect1;
            Rect rect = delegate.tempRect2;
            localMarginLayoutParams1.set(insets.systemLeft(), insets.systemTop(), insets.systemRight(), insets.systemBottom());
            ViewGroup contentView = delegate.subDecor;
            // On API 29 and later Api29Views.computeFitSystemWindows is called; older versions
            // reach the View method of the same name by reflection.
            if (Build.VERSION.SDK_INT >= 29) {
               Api29Views.computeFitSystemWindows(contentView, localMarginLayoutParams1, rect);
            } else {
               Method method;
               // fitMethodFetched is set before the lookup, so a missing method is looked up only
               // once and later passes just skip the call.
               if (!AppGlobals.fitMethodFetched) {
                  AppGlobals.fitMethodFetched = true;

                  try {
                     AppGlobals.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                     if (!AppGlobals.fitMethod.isAccessible()) {
                        AppGlobals.fitMethod.setAccessible(true);
                     }
                  } catch (NoSuchMethodException noSuchMethodException) {
                  }
               }

               method = AppGlobals.fitMethod;
               if (method != null) {
                  try {
                     method.invoke(contentView, localMarginLayoutParams1, rect);
                  } catch (Exception exception) {
                     // A failed reflective call is logged, and layout continues with the rect
                     // values as they stand.
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                  }
               }
            }

            // After the fit call, the first rect holds the top, left and right values that become
            // the action mode view's margins.
            int currentActionBarTop = localMarginLayoutParams1.top;
            int currentActionBarLeft = localMarginLayoutParams1.left;
            int currentActionBarRight = localMarginLayoutParams1.right;
            InsetsCompat rootInsets = ViewApi23.rootInsets(delegate.subDecor);
            // Side margins for the status guard come from the root insets of subDecor, or 0 when
            // there are none.
            int leftInset = rootInsets == null ? 0 : rootInsets.systemLeft();
            int rightInset = rootInsets == null ? 0 : rootInsets.systemRight();
            boolean layoutInsetDependent = false;
            if (params.topMargin != currentActionBarTop || params.leftMargin != currentActionBarLeft || params.rightMargin != currentActionBarRight) {
               layoutInsetDependent = true;
               params.topMargin = currentActionBarTop;
               params.leftMargin = currentActionBarLeft;
               params.rightMargin = currentActionBarRight;
            }

            // A guard is added only when there is a top margin to cover. It starts gone, takes
            // width -1 (match parent) and a height equal to the top margin, and is appended as the
            // last child.
            if (currentActionBarTop > 0 && delegate.statusGuard == null) {
               delegate.statusGuard = new View(context);
               delegate.statusGuard.setVisibility(8);
               FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, params.topMargin, 51);
               lp.leftMargin = leftInset;
               lp.rightMargin = rightInset;
               delegate.subDecor.addView(delegate.statusGuard, -1, lp);
            } else if (delegate.statusGuard != null) {
               ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) delegate.statusGuard.getLayoutParams();
               if (params1.height != params.topMargin || params1.leftMargin != leftInset || params1.rightMargin != rightInset) {
                  params1.height = params.topMargin;
                  params1.leftMargin = leftInset;
                  params1.rightMargin = rightInset;
                  delegate.statusGuard.setLayoutParams(params1);
               }
            }

            drawStatusBar = delegate.statusGuard != null;
            // The color is set only while the guard is not visible; the light variant is used when
            // bit 8192 of the window's system UI flags is set.
            if (drawStatusBar && delegate.statusGuard.getVisibility() != 0) {
               View statusBarDrawingView = delegate.statusGuard;
               int policy = statusBarDrawingView.getWindowSystemUiVisibility();
               boolean isLightStatusBar = (policy & 8192) != 0;
               statusBarDrawingView.setBackgroundColor(isLightStatusBar
                     ? context.getColor(AppCompatColor.abc_decor_view_status_guard_light)
                     : context.getColor(AppCompatColor.abc_decor_view_status_guard));
            }

            // Without an overlaying action mode the status guard consumes the top inset
            if (!delegate.overlayActionMode && drawStatusBar) {
               hidden = 0;
            }

            requestLayout = layoutInsetDependent;
         } else {
            drawStatusBar = false;
            // When the action mode view is not shown, its top margin is reset to 0, and a layout
            // is requested only if that margin was non-zero.
            if (params.topMargin != 0) {
               params.topMargin = 0;
            } else {
               requestLayout = false;
            }
         }

         if (requestLayout) {
            delegate.actionModeView.setLayoutParams(params);
         }
      } else {
         drawStatusBar = false;
      }

      View statusBarDrawingView = delegate.statusGuard;
      if (statusBarDrawingView != null) {
         // Visibility 0 shows the guard and 8 takes it out of layout (View.VISIBLE and View.GONE).
         statusBarDrawingView.setVisibility(drawStatusBar ? 0 : 8);
      }

      // For example, a system top of 63 with a drawn guard and no overlaying action mode sets
      // hidden to 0, so the view gets the same insets with a top of 0.
      if (originalTop != hidden) {
         insets = insets.withSystemInsets(insets.systemLeft(), hidden, insets.systemRight(), insets.systemBottom());
      }

      return ViewCompatUtils.applyInsets(_view, insets);
   }
   @Override
   public Object get() {
      // Codes 19 and 20 expect value to be a ContextRef and a Context; any other code expects a
      // ClientTaskFactory.
      switch (type) {
         case 19:
            var configuration = (Context) ((ContextRef) value).value;
            var gmsLock = PlayServicesState.lock;

            try {
               var packageManager = configuration.getPackageManager();
               // Returns InstalledPackageInfo when the package manager finds that package, and
               // MissingPackageInfo.INSTANCE when it throws NameNotFoundException.
               var appInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
               return new InstalledPackageInfo(Objects.requireNonNull(appInfo));
            } catch (PackageManager.NameNotFoundException e) {
               return MissingPackageInfo.INSTANCE;
            }
         case 20:
            var tmp1 = ProviderState.lock;
            return ContextFactory.fromContext((Context) value);
         default:
            ClientTaskFactory factory = (ClientTaskFactory) value;
            TaskExecutor executor = (TaskExecutor) factory.executorProvider.get();
            executor.getClass();
            PlayClientHolder injectionComponent = (PlayClientHolder) factory.clientProvider.get();
            injectionComponent.getClass();
            PlayApiClient googleapi = injectionComponent.api;
            // The call is built with ApiFeatures.primaryFeature as its only feature and with
            // autoResolve off.
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.runner = new ApiCallRunner(18, googleapi);
            builder.features = new Feature[]{ApiFeatures.primaryFeature};
            builder.autoResolve = false;
            ListenableFuture t = PlayClientHolder.toFuture(googleapi.execute(0, builder.build()));
            FailureFallback settingsResponse = FailureFallback.INSTANCE;
            // t is wrapped in a CatchingFuture set up with ErrorCodeException and
            // FailureFallback.INSTANCE, then chained through ResultTransform on executor; the
            // returned future is the last link of that chain, not t.
            CatchingFuture apiCall = new CatchingFuture(t, ErrorCodeException.class, settingsResponse);
            t.a(apiCall, ExecutorUtils.propagating(executor, apiCall));
            ListenableFuture logFunction2 = FutureChains.chain(apiCall, new ResultTransform(2, factory), executor);
            logFunction2.a(new FutureListener(4, logFunction2), executor);
            return logFunction2;
      }
   }
   @Override
   public void onMenuModeChange(MenuModel _oldToolbar) {
      Toolbar toolbar = ((Toolbar)value);
      // Returns early when the check on toolbar.b.u holds. Otherwise the loop runs over a
      // CopyOnWriteArrayList, so changes to it during the callbacks do not affect this pass.
      if (((androidx.appcompat.widget.b)toolbar.b.u) != null && ((androidx.appcompat.widget.b)toolbar.b.u).m()) return;
      Iterator listenerIterator = ((CopyOnWriteArrayList<MenuHostProvider>)toolbar.H.b).iterator();
      while (listenerIterator.hasNext()) ((MenuProviderImpl)((MenuHostProvider)listenerIterator.next())).host.onMenuPrepared(_oldToolbar);
   }

   public void hideKeyboard() {
      View view = (View)value;
      if (view != null) {
         InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   public void logWithLevel(int aMessage, String aArguments, List aImmCopy, boolean aIsClosed, boolean aIsDelimitersOnly) {
      ComponentBase component = (MeasurementComponent) this.value;
      // aMessage minus one picks the log: 1 is verbose, 2 error, 4 info, 5 warning, and 3 or any
      // other value debug. For error and warning, aIsClosed picks the plain log; otherwise
      // aIsDelimitersOnly picks the monitor log when true and the unreported log when false. For
      // example, 5, false, true gives warningMonitorLog.
      int level = aMessage - 1;
      LevelLogger hq1;
      if (level != 0) {
         if (level != 1) {
            if (level != 3) {
               if (level != 4) {
                  LogFacade logger = ((ScionService) component.service).logger;
                  ScionService.checkInitialized(logger);
                  hq1 = logger.debugLog;
               } else if (aIsClosed) {
                  LogFacade logger = ((ScionService) component.service).logger;
                  ScionService.checkInitialized(logger);
                  hq1 = logger.warningLog;
               } else if (!aIsDelimitersOnly) {
                  LogFacade logger = ((ScionService) component.service).logger;
                  ScionService.checkInitialized(logger);
                  hq1 = logger.warningUnreportedLog;
               } else {
                  LogFacade logger = ((ScionService) component.service).logger;
                  ScionService.checkInitialized(logger);
                  hq1 = logger.warningMonitorLog;
               }
            } else {
               LogFacade logger = ((ScionService) component.service).logger;
               ScionService.checkInitialized(logger);
               hq1 = logger.infoLog;
            }
         } else if (aIsClosed) {
            LogFacade logger = ((ScionService) component.service).logger;
            ScionService.checkInitialized(logger);
            hq1 = logger.errorLog;
         } else if (!aIsDelimitersOnly) {
            LogFacade logger = ((ScionService) component.service).logger;
            ScionService.checkInitialized(logger);
            hq1 = logger.errorUnreportedLog;
         } else {
            LogFacade logger = ((ScionService) component.service).logger;
            ScionService.checkInitialized(logger);
            hq1 = logger.errorMonitorLog;
         }
      } else {
         LogFacade logger = ((ScionService) component.service).logger;
         ScionService.checkInitialized(logger);
         hq1 = logger.verboseLog;
      }

      // aImmCopy holds the arguments: a single one is passed before the message, two or three go
      // after it, and with none or more than three only the message is logged.
      int size = aImmCopy.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               hq1.log(aArguments);
               return;
            } else {
               hq1.log(aArguments, aImmCopy.get(0), aImmCopy.get(1), aImmCopy.get(2));
               return;
            }
         } else {
            hq1.log(aArguments, aImmCopy.get(0), aImmCopy.get(1));
            return;
         }
      } else {
         hq1.log(aImmCopy.get(0), aArguments);
      }
   }
   public void writeMessage(int _text, Object _n, MessageSchema _matcher) throws IOException {
      ProtoWriter w = (ProtoWriter)value;
      ProtoMessage nexd = (ProtoMessage)_n;
      // Wire type 2 marks a length-delimited field; the length prefix must precede the body, so
      // serializedSize is computed before the schema writes the fields.
      w.writeTag(_text, 2);
      w.writeLength(nexd.serializedSize(_matcher));
      _matcher.writeTo(nexd, this);

   }
   @Override
   public void onFailure(Exception _fileName) {
      ((CountDownLatch)value).countDown();
   }
   @Override
   public void onSuccess(Object _dir) {
      ((CountDownLatch)value).countDown();
   }
}
