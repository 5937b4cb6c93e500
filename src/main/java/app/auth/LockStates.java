/*
 * Shared lock markers: three named Symbol constants, plus EmptyState wrappers around the locked
 * and unlocked symbols, all created once when the class initialises.
 */
package app.auth;

import app.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public final class LockStates {
    @NotNull
    public static final Symbol unlockFail;
    @NotNull
    public static final Symbol locked;
    @NotNull
    public static final Symbol unlocked;
    @NotNull
    public static final EmptyState lockedState;
    @NotNull
    public static final EmptyState unlockedState;

    static {
        unlockFail = new Symbol("UNLOCK_FAIL");
        locked = new Symbol("LOCKED");
        unlocked = new Symbol("UNLOCKED");
        // Wrappers are built after their symbols, because an earlier position would pass null into
        // EmptyState's non-null constructor.
        lockedState = new EmptyState(locked);
        unlockedState = new EmptyState(unlocked);
    }
}
