/*
 * A coroutine context element that carries no state of its own. fold passes just this element to
 * the operation, and get, minusKey and plus hand off to helpers in the coroutine library.
 */
package app.tasks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return CoroutineContext.Element.a_2.a(this, key);
  }

  @Override
  public final CoroutineContext.Key<ContextElement> getKey() {
    return Key;
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return CoroutineContext.Element.a_2.b(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return CoroutineContext.a_2.a(this, context);
  }

  public static final class ContextKey implements CoroutineContext.Key<ContextElement> {
  }

  /**
   * One shared instance serves as the key; ContextKey does not override equals, so keys match by
   * identity.
   */
  public static final ContextKey Key = new ContextKey();
}
