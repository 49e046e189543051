/*
 * Abstract animation whose subclasses supply a suspending evaluate; the constructor passes 0 to
 * AnimationBase.
 */
package app.flow3;

import app.animation.AnimationBase;
import coroutine.ContinuationImpl;

public abstract class SuspendingAnimation extends AnimationBase {
   public abstract Object evaluate(ContinuationImpl continuation);

   protected SuspendingAnimation() {
       super(0);
   }
}
