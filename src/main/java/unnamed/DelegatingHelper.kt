/*
 * Bundles many unrelated callback roles into one class: each constructor fixes a type code and a
 * target object, and the interface methods cast target to the type they need, so calling a method
 * on an instance built for another role fails with a cast error. Only onMenuClosed,
 * onSubMenuOpened and toString branch on type; the rest assume their target. The two hover
 * callbacks share the target's handler: onHoverEnter posts a delayed runnable tagged with the
 * menu, and onHoverExit removes it. fetchServers ignores target and fills the lists already stored
 * in the map it is given.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.j
import com.google.android.gms.common.internal.TelemetryData
import com.google.common.util.concurrent.ListenableFuture
import com.rg.nomadvpn.model.ServerEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class DelegatingHelper(
    @JvmField val type: Int,
    @JvmField val target: Any?,
) : MenuCloseCallback,
    ChildBoundsCallback,
    MenuHoverListener,
    ContentInfoBuilder,
    PageActionCommand,
    ListChangeCallback,
    StreamSource,
    ClientCall,
    EventSink,
    FutureCallable,
    DescribedHandle {
    /**
     * A fresh counter starting at zero becomes the target under type code 22.
     */
    constructor() : this(
        22,
        AtomicInteger(),
    )

    /**
     * Only the activity's "authsdk" preferences object is kept as target; nothing is read from it
     * here.
     */
    constructor(activity: Activity) : this(
        12,
        activity.getSharedPreferences("authsdk", 0),
    )

    /**
     * Creates the content builder that build, setLinkUri, setFlags and setExtras later cast target
     * back to.
     */
    constructor(data: ClipData, i: Int) : this(6, ContentInfoApi.newBuilder(data, i))

    constructor(fx: ServiceComponent, c: MeasurementRuntime) : this(19, c)

    /**
     * Packs the three arguments into a ComponentBundle, which perform later reads its owner from.
     */
    constructor(z: ModelStore, x: ModelFactory?, pr: CreationParams) : this(
        1,
        ComponentBundle(z, x, pr),
    )

    companion object {
        @JvmField
        val INSTANCE_POOL = IdPool(14)

        // TextUtils.isEmpty is true for null, so s!! is reached only with a non-empty string; "ab"
        // yields UNINITIALIZED, while "x" yields InitStates.fromChar('x').
        @JvmStatic
        fun fromSingleChar(s: String?): DelegatingHelper =
            DelegatingHelper(
                18,
                if (TextUtils.isEmpty(s) || s!!.length > 1) {
                    InitState.UNINITIALIZED
                } else {
                    InitStates.fromChar(s[0])
                },
            )
    }

    override fun onMenuClosed(
        t: MenuModel,
        z: Boolean,
    ) {
        // Type 2 closes the whole tree of a nested menu and then forwards to the target's f
        // listener if present; any other type treats target as a WindowDelegate.
        when (type) {
            2 -> {
                if (t is NestedMenu) {
                    t.parentMenu.rootMenu().close(false)
                }
                val fVar = (target as androidx.appcompat.widget.b).f
                if (fVar != null) {
                    fVar.onMenuClosed(t, z)
                }
            }

            else -> {
                // Panels are looked up by their root menu, so for a submenu t2 becomes the root
                // and r1 records that t was a submenu.
                val delegate = target as WindowDelegate
                var t2: MenuModel = t
                val k = t.rootMenu()
                val r1 = k !== t
                if (r1) {
                    t2 = k
                }
                val bs = delegate.panels
                val size = if (bs != null) bs.size else 0
                var i = 0
                var panel: PanelState? = null
                // Linear scan; with panels null or empty, size is 0 and panel ends null, so the
                // method returns without closing anything.
                while (true) {
                    if (i < size) {
                        panel = bs!![i]
                        if (panel != null && panel.menu === t2) {
                            break
                        }
                        i++
                    } else {
                        panel = null
                        break
                    }
                }
                if (panel == null) {
                    return
                }
                // For a submenu the delegate is told about the close with the root menu, then the
                // panel is closed with true regardless of z; for a root menu z is passed through.
                if (r1) {
                    delegate.callOnPanelClosed(panel.featureId, panel, k)
                    delegate.closePanel(panel, true)
                } else {
                    delegate.closePanel(panel, z)
                }
            }
        }
    }

    override fun accept(
        client: Any,
        source: Any,
    ) {
        client as TelemetryClient
        source as TaskSource
        val service = client.getService() as TelemetryService
        val telemetryData = target as TelemetryData?
        val parcel = Parcel.obtain()
        // The payload is the interface token, then an int marker: 0 when target is null, or 1
        // followed by the TelemetryData's own parcel form.
        parcel.writeInterfaceToken(service.descriptor)
        val flag = ParcelSupport.FLAG
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        // Transaction code 1 is sent with no reply parcel; the parcel is recycled even if transact
        // throws, in which case the task result is never set.
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Success is signalled by completing the task with null.
        source.task.setResult(null)
    }

    /**
     * Removes only the callbacks and messages posted with t as token, which is how onHoverEnter
     * tags its delayed runnable.
     */
    override fun onHoverExit(
        t: MenuModel,
        item: MenuItem,
    ) {
        (target as CascadingMenu).handler.removeCallbacksAndMessages(t)
    }

    /**
     * Wraps the platform ContentInfo built from the target builder in a ContentPayload.
     */
    override fun build(): ContentPayload = ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))

    /**
     * Always returns true; the view must be the pager type, and the index is one before the
     * current item, so currentItem 3 gives 2, passed with true to owner.e only when owner.s is
     * true.
     */
    override fun perform(view: View?): Boolean {
        val pager = view as androidx.viewpager2.widget.b
        val bundle = target as ComponentBundle
        val i = pager.currentItem - 1
        val owner = bundle.owner as androidx.viewpager2.widget.b
        if (owner.s) {
            owner.e(i, true)
        }
        return true
    }

    /**
     * Builds a WorkStep over the pending work, wraps it with the current span, and chains it after
     * work.source on the work's executor; the returned future is passed through
     * FutureOps.nonCancelling.
     */
    override fun call(): ListenableFuture<*> {
        val work = target as PendingWork
        val step = WorkStep(work, 3)
        val level = TraceConfig.LEVEL
        val span = Tracer.currentSpan()
        val traced = TracedFunction(span, 4, step)
        val executor = work.executor
        return FutureOps.nonCancelling(FutureOps.transformAsync(work.source, traced, executor))
    }

    /**
     * The target must be a suspend function taking the checked collector; releaseIntercepted sits
     * in finally, so it runs whether that function completes or throws, including on cancellation.
     */
    override suspend fun collect(collector: StreamCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (target as suspend (CheckedCollector) -> Any?).invoke(checkedCollector)
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }

    /**
     * A child's start includes its left margin: decorated left 40 with leftMargin 8 gives 32. The
     * view's layoutParams must be ItemLayoutParams.
     */
    override fun childStart(view: View?): Int =
        (target as j).getDecoratedLeft(view) - (view?.layoutParams as ItemLayoutParams).leftMargin

    override fun onEvent(
        s: String?,
        s1: String?,
        bundle: Bundle?,
    ) {
        // Only an empty or null event name is accepted, logged as "_err" under "auto" with the
        // given bundle; any other name throws IllegalStateException, and s1 is ignored.
        val logger = target as EventLogger
        if (TextUtils.isEmpty(s)) {
            logger.logEvent("auto", "_err", bundle)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    override fun parentStart(): Int =
        (target as j).paddingLeft

    /**
     * These setters go through ContentInfoApi on the target builder, as created by the ClipData
     * constructor.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(i: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, i)
    }

    /**
     * Width 1080 with paddingRight 16 gives an end of 1064.
     */
    override fun parentEnd(): Int =
        (target as j).width - (target as j).paddingRight

    override fun onHoverEnter(
        t: MenuModel,
        y: MenuEntry,
    ) {
        val cascadingMenu = target as CascadingMenu
        val h = cascadingMenu.handler
        // Clears every pending callback on the handler, not only those for t, before scheduling a
        // new one.
        h.removeCallbacksAndMessages(null)
        val arrayList = cascadingMenu.shownMenus
        val size = arrayList.size
        var i = 0
        // Finds t among the shown menus; if it is not shown, i becomes -1 and nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (t === (arrayList[i] as ShownMenu).menu) {
                break
            } else {
                i++
            }
        }
        if (i == -1) {
            return
        }
        // The runnable gets the menu shown after t, or null when t is last; it is tagged with t so
        // onHoverExit can cancel it, and runs 200 ms from now on the uptime clock.
        val i2 = i + 1
        h.postAtTime(
            HoverRunnable(
                this@DelegatingHelper,
                if (i2 < arrayList.size) arrayList[i2] as ShownMenu else null,
                y,
                t,
                0,
            ),
            t,
            SystemClock.uptimeMillis() + 200,
        )
    }

    override fun onSubMenuOpened(t: MenuModel): Boolean {
        when (type) {
            2 -> {
                val bVar = target as androidx.appcompat.widget.b
                // Opening the target's own d menu reports false; otherwise the submenu's item id
                // is saved in z and the result comes from f, or is false when there is no f.
                if (t === bVar.d) {
                    return false
                }
                bVar.z = (t as NestedMenu).item.id
                val fVar = bVar.f
                return fVar?.onSubMenuOpened(t) ?: false
            }

            else -> {
                val delegate = target as WindowDelegate
                // Only a root menu with an action bar notifies the window callback, and only while
                // a callback exists and the delegate is not destroyed; this branch returns true
                // either way.
                if (t === t.rootMenu() && delegate.hasActionBar) {
                    val callback = delegate.window.callback
                    if (callback != null && !delegate.destroyed) {
                        callback.onMenuOpened(108, t)
                    }
                }
                return true
            }
        }
    }

    override fun childAt(i: Int): View? =
        (target as j).getChildAt(i)

    /**
     * Mirrors childStart by adding the right margin to the decorated right edge.
     */
    override fun childEnd(view: View?): Int =
        (target as j).getDecoratedRight(view) + (view?.layoutParams as ItemLayoutParams).rightMargin

    /**
     * The list change methods pass their arguments unchanged to the matching notify call on the
     * ItemAdapter target.
     */
    override fun onChanged(
        i: Int,
        i2: Int,
        obj: Any?,
    ) {
        (target as ItemAdapter)
            .notifyItemRangeChanged(i, i2, obj)
    }

    override fun onInserted(
        i: Int,
        i2: Int,
    ) {
        (target as ItemAdapter)
            .notifyItemRangeInserted(i, i2)
    }

    override fun onMoved(
        i: Int,
        i2: Int,
    ) {
        (target as ItemAdapter)
            .notifyItemMoved(i, i2)
    }

    override fun onRemoved(
        i: Int,
        i2: Int,
    ) {
        (target as ItemAdapter)
            .notifyItemRangeRemoved(i, i2)
    }

    /**
     * Both checks run only for their effect: the method returns false unless one of them throws.
     */
    fun checkOnWorker(): Boolean {
        val g = (target as MeasurementRuntime).worker
        MeasurementRuntime.checkInitialized(g)
        g.checkOnWorkerThread()
        return false
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Type 15 formats from a '<' builder, the target, which must be a String, and '>'; any other
     * type falls back to the default toString.
     */
    override fun toString(): String =
        when (type) {
            15 -> BuilderText.appendAndBuild(
                StringBuilder("<"),
                target as String,
                '>',
            )

            else -> super.toString()
        }

    // Loads the servers of every pool in the map, querying in batches of at most 999 ids.
    @Throws(Exception::class)
    fun fetchServers(
        connection: DbConnection,
        poolMap: LongMap,
    ) {
        // An empty map does nothing; up to 999 pools are queried in one statement, while a larger
        // map is split and each batch re-enters this method, taking the single-query path.
        if (poolMap.size() != 0) {
            if (poolMap.size() <= 999) {
                val builder =
                    TextBuilders.newBuilder(
                        "SELECT `id`,`file`,`country`,`flag`,`ip`,`balancer`,`traffic`,`cert`,`profile`,`remote`,`proxy`,`poolId` FROM `servers` WHERE `poolId` IN (",
                    )
                // One placeholder per pool id; binding is 1-based, so parameter i2 runs one ahead
                // of key index i3.
                SqlText.appendPlaceholders(poolMap.size(), builder)
                val statement = connection.prepare(builder.append(")").toString())
                var i2 = 1
                var i3 = 0
                while (i3 < poolMap.size()) {
                    statement.bindLong(i2, poolMap.keyAt(i3))
                    i3++
                    i2++
                }
                try {
                    // Only poolId is found by name; the other columns are read by position,
                    // matching the SELECT order 0 to 11. If poolId is missing the method returns,
                    // and finally still closes the statement.
                    val i4 = StatementColumns.columnIndexOf(statement, "poolId")
                    if (i4 == -1) {
                        return
                    }
                    // Rows whose poolId has no list in the map are skipped; nullable text columns
                    // become null, while balancer and traffic are read as longs and narrowed to
                    // Int.
                    while (statement.step()) {
                        val list =
                            poolMap.get(
                                statement.getLong(
                                    i4,
                                ),
                            ) as ArrayList<ServerEntity?>?
                        if (list != null) {
                            val serverEntity = ServerEntity()
                            serverEntity.setId(statement.getLong(0))
                            serverEntity.setFile(if (statement.isNull(1)) null else statement.getText(1))
                            serverEntity.setCountry(if (statement.isNull(2)) null else statement.getText(2))
                            serverEntity.setFlag(if (statement.isNull(3)) null else statement.getText(3))
                            serverEntity.setIp(if (statement.isNull(4)) null else statement.getText(4))
                            serverEntity.setBalancer(statement.getLong(5).toInt())
                            serverEntity.setTraffic(statement.getLong(6).toInt())
                            serverEntity.setCert(if (statement.isNull(7)) null else statement.getText(7))
                            serverEntity.setProfile(if (statement.isNull(8)) null else statement.getText(8))
                            serverEntity.setRemote(if (statement.isNull(9)) null else statement.getText(9))
                            serverEntity.setProxy(if (statement.isNull(10)) null else statement.getText(10))
                            serverEntity.setPoolId(statement.getLong(11))
                            list.add(serverEntity)
                        }
                    }
                } finally {
                    statement.close()
                }
                return
            }
            // Example: 2500 pools make two batches of 999, each fetched when count reaches 999 and
            // then cleared, and the remaining 502 are fetched after the loop.
            val batch = LongMap(999)
            val f = poolMap.size()
            var i = 0
            var count = 0
            while (i < f) {
                val d = poolMap.keyAt(i)
                batch.put(poolMap.valueAt(i), d)
                i++
                if (++count == 999) {
                    fetchServers(connection, batch)
                    batch.clear()
                    count = 0
                }
            }
            if (count > 0) {
                fetchServers(connection, batch)
            }
        }
    }

    /**
     * Builds a ConfigEntry backed by the target, which must be a ConfigSource.
     */
    fun createEntry(
        s: String,
        z: Boolean,
    ) = ConfigEntry(s, target as ConfigSource, z)
}
