/*
 * Adapts a FunctionDescriptor to NamedSource by forwarding each getName call to the owner, so the
 * name is read fresh every time.
 */
package app.builtins;

public final class NameProvider implements NamedSource {
   public final FunctionDescriptor this$0;

   public NameProvider(FunctionDescriptor owner) {
      this.this$0 = owner;
   }

   @Override
   public final String getName() {
      return this.this$0.getName();
   }
}
