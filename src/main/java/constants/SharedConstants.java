/*
 * Holds one shared AuthModule, created when the interface is initialised.
 */
package constants;

import auth.AuthModule;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public interface SharedConstants {
    @JvmField
    @NotNull
    AuthModule instance = new AuthModule();
}
