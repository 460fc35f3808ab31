/*
 * A Future that also accepts listeners, each paired with an executor to run it on.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface  ListenableResult<V > extends Future <V > {

   void  addListener(Runnable listener, Executor executor);
}
