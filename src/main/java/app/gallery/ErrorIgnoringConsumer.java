/*
 * Rx error consumer that drops whatever it receives; one static instance is exposed for reuse.
 */
package app.gallery;

import io.reactivex.functions.Consumer;

// Error callback that ignores the throwable.
public final class ErrorIgnoringConsumer implements Consumer
{
   public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

   @Override
   public final void accept(final Object error) {
      try {
         // A non-Throwable argument makes this cast throw, and that exception is caught and
         // printed.
         Throwable throwable = (Throwable)error;
      } catch(Exception e) {
         e.printStackTrace();
      }
   }

}
