/*
 * One holder type implements many unrelated callback and accessor interfaces over a single
 * payload, and the constructor used fixes both kind and the payload's runtime type. Each method
 * casts wrapped to the type it expects, so it only works on holders built with a matching payload
 * and otherwise throws ClassCastException. A few methods, such as onMenuItemSelected,
 * onMenuModeChange, call and toString, also switch on kind, while the rest ignore it. Payloads
 * come from the typed constructors or from the general (kind, payload) one.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;
import com.rg.nomadvpn.ui.premium.PremiumFragment;
import com.rg.nomadvpn.ui.profile.ProfileFragment;
import com.rg.nomadvpn.ui.settings.SettingsFragment;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DispatchHolder implements ContentInfoAccess, OperationSource, MenuSelectionCallback, TaskContinuation,
        FutureCallable, PageChangeListener, ChildBoundsCallback, ValueProvider {

    /**
     * Shared by every holder the int constructor builds for a kind other than 7, 14 or 15, as the
     * second factory in its composite.
     */
    public static final IdPool defaultFactory = new IdPool(19);
    /**
     * Tag read by the switching methods; the typed constructors fix it (5, 6, 16, 19, 20), while
     * the other two constructors take it from the caller.
     */
    public final int kind;
    /**
     * Sole payload, whose runtime type must match what the called method casts it to; kind 14
     * leaves it null.
     */
    public Object wrapped;

    public DispatchHolder(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Example: kind 7 gets an empty ConcurrentHashMap, 15 an IdPool(7), 14 no payload, and any
     * other value such as 3 a composite of the generated factories followed by defaultFactory.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.wrapped = new ConcurrentHashMap<>(16);
                break;
            case 14:
                break;
            case 15:
                this.wrapped = new IdPool(7);
                break;
            default:
                int configFlags = FactoryConfig.flags;
                InfoFactory[] fls = new InfoFactory[]{StandardFactories.generated, defaultFactory};
                this.wrapped = new CompositeInfoFactory(fls);
        }
    }

    public DispatchHolder(WorkerThreadFactory threadFactory) {
        kind = 16;
        // Zero core threads, no upper bound and a SynchronousQueue that holds no tasks, so each
        // submission either reuses an idle thread or starts a new one; idle threads end after 60
        // seconds.
        this.wrapped = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }

    public DispatchHolder(ContentInfo obtain) {
        this.kind = 6;
        Objects.requireNonNull(obtain);
        this.wrapped = obtain;
    }

    public DispatchHolder(CodedOutput dialog) {
        this.kind = 5;
        ArgChecks.notNull(dialog, "output");
        this.wrapped = dialog;
        // Back link that writeField hands to the message schema as output.wrapper, so nested
        // writes go through this holder.
        dialog.wrapper = this;
    }

    public DispatchHolder(SourceBundle sqrtNotCpp) {
        this.kind = 19;
        this.wrapped = sqrtNotCpp.payload;
    }

    public DispatchHolder(BlobOwner owner, byte[] items) {
        this.kind = 20;
        this.wrapped = items;
    }

    private void onEvent(MenuModel listener) {}

    @Override
    public ClipData getClip() {
        return ((ContentInfo) wrapped).getClip();
    }

    @Override
    public PendingOperation apply() {
        return (PendingOperation) wrapped;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel listener, MenuItem item) {
        switch (kind) {
            case 2: {
                // Only kind 2 forwards: the ActionMenuView's click listener leads to its toolbar,
                // and the toolbar call gives the result; with no listener, or for any other kind,
                // the method returns false.
                MenuItemClickListener clickListener = ((ActionMenuView) wrapped).A;
                if (clickListener != null) {
                    Toolbar toolbar = (Toolbar) ((ToolbarMenuListener) clickListener).toolbar;
                    return toolbar.H.a(item);
                }
                break;
            }
            default: {
                // The bottom navigation branch is MainActivity's item-selected listener.
                break;
            }
        }
        return false;
    }

    /**
     * Only when task.g() is false, the task was not canceled and the failure is an ApiFailure does
     * the status code matter. Codes 43001, 43002, 43003 and 17 rerun the request on the fallback
     * handle's executor and return that new task; 43000 and 15 become failed tasks with a
     * retry-later message; anything else returns the original task. Example: status 15 yields the
     * timed-out failure.
     */
    @Override
    public Object recoverAppSetId(Task task) {
        AppSetIdClient client = (AppSetIdClient) wrapped;
        if (!task.g() && !((TaskImpl) task).canceled) {
            final Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int statusCode = ((ApiFailure) exception).status.code;
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    ServiceHandle fallback = (ServiceHandle) client.fallback;
                    TaskCompletion completion = new TaskCompletion();
                    ((ExecutorService) fallback.executor).execute(new ServiceRunnable(fallback, 29, completion));
                    return completion.task;
                } else if (statusCode == 43000) {
                    return TaskResults.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (statusCode == 15) {
                    return TaskResults.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public ListenableFuture call() {
        // Kind 21 wraps the callable in a CallableFuture, hands it to InlineExecutor.INSTANCE and
        // returns it; every other kind returns the payload itself as the future.
        switch (this.kind) {
            case 21: {
                Callable<?> callable = (Callable) wrapped;
                CallableFuture future = new CallableFuture(callable);
                InlineExecutor.INSTANCE.execute(future);
                return future;
            }

            default: {
                return (FutureValue) wrapped;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int lineIndex) {}

    @Override
    public int getChildStart(View view) {
        // Child extents are vertical: start is the decorated top minus the top margin, so a
        // decorated top of 40 with a margin of 8 gives 32.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) wrapped).getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) wrapped).getFlags();
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) wrapped).getPaddingTop();
    }

    @Override
    public Object get() {
        // Builds a fresh ApiClient around the payload Context on every call, passing null as its
        // second argument, default settings and no options, and returns it wrapped.
        Context context = (Context) wrapped;
        Object clientDefaults = ApiClientDefaults.instance;
        ClientSettings settings = ClientSettings.defaults;
        ApiClient client = new ApiClient(context, null, ApiRegistry.api, OptionSets.none, settings);
        ApiClientWrapper wrapper = new ApiClientWrapper(client);
        return wrapper;
    }

    @Override
    public void onMenuModeChange(MenuModel listener) {
        switch (kind) {
            case 2: {
                MenuModeCallback callback = ((ActionMenuView) wrapped).v;
                if (callback != null) {
                    callback.onMenuModeChange(listener);
                }
                break;
            }
        }
    }

    @Override
    public void onPageSelected(int i) {}

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) wrapped;
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) wrapped;
        // Content bottom edge: a height of 800 with bottom padding of 16 gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) wrapped).getSource();
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) wrapped).getChildAt(i);
    }

    @Override
    public int getChildEnd(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) wrapped).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public void onPageScrolled(int i, float v1) {}

    /**
     * Frames the message as a group: a tag of type 3 with the field number, the body written by
     * the schema, then a tag of type 4 with the same number.
     */
    public void writeField(int fieldNumber, Object value, MessageSchema delegate) throws IOException {
        CodedOutput output = (CodedOutput) wrapped;
        BaseMessage target = (BaseMessage) value;
        output.writeTag(fieldNumber, 3);
        delegate.writeTo(target, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Returns true only if com.android.vending reports a versionCode of at least 80837300; a
     * missing package manager or any exception while reading the package logs a failure and yields
     * false.
     */
    public boolean checkPlayStoreVersion() {
        MeasurementRuntime instance = (MeasurementRuntime) wrapped;
        try {
            PackageManagerWrapper packageManager = PackageManagerProvider.from(instance.context);
            if (packageManager == null) {
                MeasurementLog logger = instance.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.failures.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            PackageInfo packageInfo = packageManager.packageInfo(128, "com.android.vending");
            int versionCode = packageInfo.versionCode;
            int minVersion = 80837300;
            return versionCode >= minVersion;
        } catch (Exception e) {
            MeasurementLog logger = instance.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.failures.logError(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                // Only kind 6 gets a custom form, embedding the ContentInfo's own string; other
                // kinds use Object's identity string.
                return "ContentInfoCompat{" + wrapped + "}";
            default:
                return super.toString();
        }
    }
}
