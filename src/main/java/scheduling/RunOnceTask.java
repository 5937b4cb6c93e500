/*
 * A Task whose runOnce invokes the stored Unit-returning action and then always returns -1; the
 * string and flag go to the Task constructor.
 */
package scheduling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOnceTask extends Task {
    public final Function0<Unit> action;

    public RunOnceTask(String str, boolean z, Function0<Unit> function0) {
        super(str, z);
        this.action = function0;
    }

    @Override // scheduling.Task
    public long runOnce() {
        this.action.invoke();
        return -1L;
    }
}
