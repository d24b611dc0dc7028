/*
 * Thin wrappers over the platform back-invocation API: wrap a Runnable as a callback, find a
 * view's dispatcher, and register or unregister a callback on it.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {

		public static OnBackInvokedCallback wrapCallback(Runnable runnable) {
			return new BackInvokedCallbackLambda(2, runnable);
		}

		public static OnBackInvokedDispatcher getBackDispatcher(View view) {
			return view.findOnBackInvokedDispatcher();
		}

		/**
		 * 1000000 is the platform overlay priority, so this callback is offered the back event
		 * ahead of default-priority callbacks.
		 */
		public static void registerCallback(Object dispatcher, Object callback) {
			((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback)callback);
		}

		public static void unregisterCallback(Object dispatcher, Object callback) {
			((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
		}
}
