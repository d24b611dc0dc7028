/*
 * Supplies a File through its single no-argument getFile method.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    File getFile();
}
