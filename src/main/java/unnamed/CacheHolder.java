/*
 * Holds one shared static map and, under the class lock, clears it only when it has no values; if
 * any value is present, it throws instead.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheHolder {
   public static final CompactMap cache = new CompactMap(0);

   public static synchronized void clearCache() {
      CompactMap map = cache;
      Iterator iterator = ((CompactMapValues)map.values()).iterator();
      if (!iterator.hasNext()) {
         map.clear();
      } else {
         // Entries still present cannot be cleared
         if (iterator.next() == null) {
            throw null;
         }
         throw new ClassCastException();
      }
   }
}
