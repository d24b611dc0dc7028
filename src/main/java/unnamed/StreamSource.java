/*
 * Lets a reader pull bytes from one stream, blocking on the stream's monitor until data, an error,
 * the end of the stream or a close arrives. read and close share that monitor: close sets closed,
 * drops buffered bytes and calls notifyAll, so a blocked read wakes and fails with "stream
 * closed". Consumed bytes are counted on the stream so the connection can be told to send more.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Read side of one stream. Bytes buffered in readBuffer are handed out under the stream's lock, at
 * most byteCount per call, and -1 marks the end.
 */
public final class StreamSource implements Source {
   public boolean closed;
   public boolean finished;
   public final Connection stream;
   public final long streamId;
   public final Buffer sourceBuffer = new Buffer();
   public final Buffer readBuffer = new Buffer();

   public StreamSource(Connection stream, long streamId, boolean finished) {
      this.stream = stream;
      this.streamId = streamId;
      this.finished = finished;
   }

   @Override
   public final long read(final Buffer sink, final long byteCount) {
      try {
         // Only a pass that waited loops again; every other pass returns or throws after
         // rechecking the error, closed and the buffer.
         while (true) {
            Connection stream = this.stream;
            IOException errorException;
            boolean waited;
            long read;
            synchronized (stream) {
               // Entered on each pass and exited on both the normal and the failure path, so each
               // enter has a matching exit.
               stream.readTimeout.enter();
               try {
                  int errorCode;
                  synchronized (stream) {
                     errorCode = stream.errorCode;
                  }
                  errorException = null;
                  // An error only counts while the stream isn't finished, and buffered bytes are
                  // still returned first; the error is thrown only once the buffer is empty.
                  if (errorCode != 0 && !this.finished) {
                     errorException = stream.errorException;
                     if (errorException == null) {
                        int currentCode;
                        synchronized (stream) {
                           currentCode = stream.errorCode;
                        }
                        // The error code was cleared in the meantime.
                        if (currentCode == 0) {
                           throw null;
                        }
                        errorException = new StreamResetException(currentCode);
                     }
                  }
                  if (this.closed) {
                     throw new IOException("stream closed");
                  }
                  Buffer readBuffer = this.readBuffer;
                  long size = readBuffer.size;
                  waited = false;
                  if (size > 0L) {
                     // For example, 20000 buffered bytes and a byteCount of 8192 give 8192 now,
                     // leaving the rest for later calls.
                     read = readBuffer.read(sink, Math.min(byteCount, size));
                     // With an initial window of 65536 the threshold is 32768, so four 8192-byte
                     // reads send one update for 32768 bytes and move the acknowledged mark up to
                     // the total.
                     long unacknowledged = (stream.readBytesTotal += read) - stream.readBytesAcknowledged;
                     // Acknowledge consumed bytes once half of the window is used.
                     if (errorException == null && unacknowledged >= stream.connection.localSettings.initialWindowSize() / 2) {
                        stream.connection.writeWindowUpdate(stream.id, unacknowledged);
                        stream.readBytesAcknowledged = stream.readBytesTotal;
                     }
                  } else {
                     if (!this.finished && errorException == null) {
                        try {
                           // wait releases the monitor. Once notifyAll wakes it, the loop starts
                           // over and the -1 set below is discarded.
                           stream.wait();
                           waited = true;
                        } catch (InterruptedException interrupted) {
                           // The interrupt flag is restored before the interruption is reported as
                           // InterruptedIOException.
                           Thread.currentThread().interrupt();
                           throw new InterruptedIOException();
                        }
                     }
                     read = -1L;
                  }
               } catch (Throwable failure) {
                  stream.readTimeout.exit();
                  throw failure;
               }
               stream.readTimeout.exit();
            }
            if (waited) {
               continue;
            }
            if (read != -1L) {
               return read;
            }
            if (errorException != null) {
               throw errorException;
            }
            return -1L;
         }
      } catch (Throwable failure) {
         // Failures escape unchanged, checked IOExceptions included, instead of being wrapped.
         throw rethrowUnchecked(failure);
      }
   }

   @Override
   public final void close() {
      Connection stream = this.stream;
      long size;
      synchronized (stream) {
         this.closed = true;
         Buffer readBuffer = this.readBuffer;
         size = readBuffer.size;
         // Buffered bytes that were never read are discarded; their count goes back to connection
         // flow control after the lock is released.
         readBuffer.skip(size);
         stream.notifyAll();
      }

      if (size > 0L) {
         byte[] bytes = HttpUtil.BYTE_ARRAY;
         this.stream.connection.updateFlowControl(size);
      }

      // Runs on every close, whether or not anything was buffered.
      this.stream.cancelIfNecessary();
   }

   @Override
   public final Timeout timeout() {
      return this.stream.readTimeout;
   }

   // Throws checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
