/*
 * Defines a small fixed family of signal kinds as nested final subclasses of one abstract base.
 * None of them holds any fields, so an instance carries nothing but its kind. Each kind exposes a
 * shared INSTANCE to pass around and compare against.
 */
package app.inappmessaging;

import org.jetbrains.annotations.NotNull;

public abstract class Signal {
   public static final class StartSignal extends Signal {
      @NotNull
      public static final Signal.StartSignal INSTANCE = new Signal.StartSignal();
   }

   public static final class StopSignal extends Signal {
      @NotNull
      public static final Signal.StopSignal INSTANCE = new Signal.StopSignal();
   }

   public static final class ValueSignal extends Signal {
      @NotNull
      public static final Signal.ValueSignal INSTANCE = new Signal.ValueSignal();
   }
}
