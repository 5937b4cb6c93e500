/*
 * A checked IOException subtype that declares no constructor, so only the implicit no-argument one
 * exists.
 */
package app.config;

import java.io.IOException;

public final class ConfigIoException extends IOException {}
