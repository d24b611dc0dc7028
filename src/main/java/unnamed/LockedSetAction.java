/*
 * Function object whose branch is chosen by kind. Kind 0 takes a Set, reads the receiver's
 * listeners while holding its lock and then walks them. Any other kind passes a Throwable to the
 * receiver's onFailure. The receiver comes from BoundFunctionRef and must be the type that the
 * chosen branch casts it to.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedSetAction extends BoundFunctionRef implements ConnectionConfig {

   public final int kind;

   public LockedSetAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            Set changed = (Set)arg;
            changed.getClass();
            ListenerRegistry registry = (ListenerRegistry)this.receiver;
            ReentrantLock lock = registry.lock;
            // The lock covers only the building of the list; the walk below runs after unlock.
            lock.lock();
            List pricelist;
            try {
               pricelist = CollectionUtils.toList((Iterable)registry.listeners.values());
            } finally {
               lock.unlock();
            }
            Iterator i = ((Iterable)pricelist).iterator();
            if(i.hasNext()) {
               RegisteredListener listener = (RegisteredListener)i.next();
               listener.getClass();
               throw null;
            }
            break;
         }
         default: {
            Throwable p = (Throwable)arg;
            ((JobBackedCoroutine)this.receiver).onFailure(p);
         }
      }
      return l33.a;
   }
}
