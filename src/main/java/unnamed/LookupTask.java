/*
 * Wraps a call to ValueLoader.load with a fixed Android Context and parameter map as a Callable,
 * so the load can run on an executor and return its String result.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class LookupTask implements Callable {
   final ValueLoader source;
   final Context context;

   final HashMap params;

   LookupTask(ValueLoader source, Context context, HashMap params) {
      this.source = source;
      this.context = context;
      this.params = params;
   }

   @Override
   public final Object call() {
      return this.loadValue();
   }

   private String loadValue() {
      return ValueLoader.load(this.context, this.params);
   }
}
