/*
 * A Task whose runOnce invokes the stored supplier on each call and returns its Long unboxed to a
 * long; only the string reaches the Task constructor.
 */
package scheduling;

import kotlin.jvm.functions.Function0;

public final class SupplierTask extends Task {
    public final Function0<Long> supplier;

    public SupplierTask(String str, Function0<Long> function0) {
        super(str);
        this.supplier = function0;
    }

    @Override // scheduling.Task
    public long runOnce() {
        return this.supplier.invoke().longValue();
    }
}
