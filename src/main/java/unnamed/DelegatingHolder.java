/*
 * Holds one DelegateTarget, fixed at construction, on a DelegationBase subclass.
 */
package unnamed;

public final class DelegatingHolder extends DelegationBase {
   public final DelegateTarget delegate;
   public DelegatingHolder(DelegateTarget delegate) {
      this.delegate = delegate;
   }
}
