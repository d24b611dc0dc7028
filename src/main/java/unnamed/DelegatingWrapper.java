/*
 * WrappedValue that holds a single DelegateValue, fixed at construction.
 */
package unnamed;

public final class DelegatingWrapper extends WrappedValue {
   public final DelegateValue delegate;

   public DelegatingWrapper(DelegateValue delegate) {
      this.delegate = delegate;
   }

}
