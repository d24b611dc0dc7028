/*
 * Future that chains an asynchronous step. transform applies an AsyncTransformFunction to an input
 * and returns the future it yields, and setResult makes this future follow that returned future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncTransformFuture extends TransformFutureBase {
   @Override
   public final Object transform(Object function, Object input) throws IOException, ExecutionException {
		AsyncTransformFunction transformFunction = (AsyncTransformFunction)function;
		ListenableFuture future = transformFunction.apply(input);
		// A null future is rejected here, with the function named in the message, before setResult
		// could adopt it.
		Checks.checkNotNull(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", (Object)transformFunction);
		return future;
	}

	@Override
	public final void setResult(Object result) {
		this.setFuture((ListenableFuture)result);
	}

	public AsyncTransformFuture(ListenableFuture future, Object function) {
		super(future, function);
	}
}
