/*
 * Callable that runs one of four loading actions, chosen by kind, on a payload whose type must
 * match that kind. Kind 1 reads a stored JSON entry from app-private file storage.
 */
package unnamed;

import android.view.WindowManager;

import io.appmetrica.analytics.impl.A0;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallable implements Callable {

		public final int kind;
		public final Object payload;

		public DispatchCallable(int kind, Object payload) {
			this.kind = kind;
			this.payload = payload;
		}

		@Override
		public final Object call() throws IOException {
			switch (this.kind) {
				case 0:
					return ((A0)this.payload).p();
				case 1: {
					JsonFileStore store = (JsonFileStore)this.payload;
					// A missing file or malformed JSON yields null
					synchronized (store) {
						FileInputStream stream = null;
						try {
							stream = store.context.openFileInput(store.fileName);
							// The buffer is sized by available(), filled by a single read call,
							// and then decoded as UTF-8.
							int available = stream.available();
							byte[] bytes = new byte[available];
							stream.read(bytes, 0, available);
							String text = new String(bytes, "UTF-8");
							return StoredEntry.fromJson(new JSONObject(text));
						} catch (JSONException | FileNotFoundException e) {
							return null;
						} finally {
							if (stream != null) {
								stream.close();
							}
						}
					}
				}
				case 2:
					return ((ValueLoader)this.payload).load();
				default:
					return yads.et2.a((WindowManager)this.payload);
			}
		}

	}
