/*
 * One class serves many single-method interfaces. The int type fixed at construction picks, inside
 * each method that switches on it, which static call handles the argument, and the default branch
 * takes every type not listed. Some methods ignore type and always make the same call, and three
 * static methods do nothing but throw. Each argument is cast to the type its branch expects, so a
 * mismatched object throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.UserManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.NoSuchElementException;

public final class SwitchDelegate implements yads.yx0, FunctionWithThrowable, yads.yp0, yads.pk1, yads.mq, yads.bu, io.appmetrica.analytics.impl.y6, yads.qd0, yads.of1, yads.pf1, yads.k00, yads.dz {
    /**
     * Read by apply, a(Bundle), a_3, a(), a(Object) and invoke, so one instance answers the same
     * way across them. For example, type 12 takes the first branch in a_3 and the default branch
     * in every other switch.
     */
    public final int type;

    public SwitchDelegate(int i) {
        this.type = i;
    }

    public static final void touchIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is str followed by the decimal i, so ("id=", 3) gives "id=3".
     */
    public static final void touchCodedBase64Exception(int i, String str) throws yads.cc2 {
        throw new yads.cc2(str + i, null, true, 1);
    }

    public static final void touchNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return new yads.wb0((yads.tv) obj);
            case 1:
                return io.appmetrica.analytics.impl.po.a((UserManager) obj);
            default:
                // Type 2 or 18, for example, lands here and casts obj to Activity.
                return io.appmetrica.analytics.impl.wn.b((Activity) obj);
        }
    }

    @Override
    public final yads.nq a(Bundle bundle) {
        switch (this.type) {
            case 6:
                return yads.ql1.a(bundle);
            case 8:
                return yads.r63.b(bundle);
            case 9:
                return yads.rc2.b(bundle);
            case 11:
                return yads.s20.a(bundle);
            case 16:
                return yads.tl1.a(bundle);
            case 17:
                return yads.ul2.a(bundle);
            case 19:
                return yads.v33.b(bundle);
            case 22:
                return yads.wl1.a(bundle);
            // Types 6, 8, 9, 11, 16, 17, 19 and 22 have their own parsers; every other type,
            // including 0, falls to this one.
            default:
                return yads.x73.a(bundle);
        }
    }

    @Override
    public final void a(Object obj, yads.zu0 value) {
        yads.wb0.a((yads.sd) obj, value);
    }

    @Override
    public final boolean a(Throwable th) {
        return io.appmetrica.analytics.impl.s2.a(th);
    }

    @Override
    public final Constructor a_3() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.type) {
            case 12:
                return yads.sd0.b();
            default:
                return yads.sd0.c();
        }
    }

    @Override
    public final yads.tp0[] a() {
        switch (this.type) {
            case 2:
                return yads.pu0.a();
            case 14:
                return yads.ti1.a();
            case 20:
                return yads.w93.a();
            default:
                return yads.wv1.a();
        }
    }

    @Override
    public final int a(Object obj) {
        int i = this.type;
        yads.ck1 element = (yads.ck1) obj;
        switch (i) {
            case 4:
                return yads.qk1.a(element);
            default:
                return yads.qk1.b(element);
        }
    }

    public final void b(Object obj) {
        yads.xs2.a((yads.ws2) obj);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        yads.we2 listener = (yads.we2) obj;
        switch (i) {
            // Only type 18 calls the listener directly; every other type hands it to a static
            // helper.
            case 18:
                listener.onRenderedFirstFrame();
                return;
            default:
                yads.xn0.a(listener);
                return;
        }
    }

    @Override
    public final void onInitializationCompleted() {
        yads.ww2.a();
    }
}
