/*
 * IOException carrying a message and a cause; ObjectWrapper.resolve passes one to its callback.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
   public WrappedIOException(String message, Throwable e) {
      super(message, e);
   }
}
