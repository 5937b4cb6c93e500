/*
 * Defines three choices as final nested subclasses of an abstract base; each choice is reached
 * through its single shared INSTANCE field rather than by constructing new objects.
 */
package app.inject;

import org.jetbrains.annotations.NotNull;

public abstract class AppModule {

    public static final class FirstChoice extends AppModule {
        @NotNull
        public static final FirstChoice INSTANCE = new FirstChoice();
    }

    public static final class SecondChoice extends AppModule {
        @NotNull
        public static final SecondChoice INSTANCE = new SecondChoice();
    }

    public static final class ThirdChoice extends AppModule {
        @NotNull
        public static final ThirdChoice INSTANCE = new ThirdChoice();
    }
}
