/*
 * Supplies a date on request, and callers must handle a null result.
 */
package callbacks;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface DateSource {
    @Nullable
    Date getDate();
}
