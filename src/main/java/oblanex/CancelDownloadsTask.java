/*
 * Task that asks the remote asset pack service to cancel downloads for a list of module names,
 * reporting the reply to a listener through ResultCallback.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import internal.BaseTask;
import tasks.TaskCallback;

public final class CancelDownloadsTask extends BaseTask {
    public final ImageAsset component;
    public final TaskCallback listener;
    public final List moduleNames;

    /**
     * The callback goes to BaseTask; the listener is the one handed to ResultCallback for the
     * service reply.
     */
    public CancelDownloadsTask(ImageAsset component, TaskCallback callback, List moduleNames, TaskCallback listener) {
        super(callback);
        this.component = component;
        this.moduleNames = moduleNames;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Wraps each name in its own Bundle under "module_name"; an empty list still sends an
        // empty bundle list.
        Collection collectionB = this.moduleNames;
        ArrayList arrayList = new ArrayList(collectionB.size());
        Iterator it = collectionB.iterator();
        while (it.hasNext()) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", (String) it.next());
            arrayList.add(bundle);
        }
        try {
            this.component.connection.service.cancelDownloads(this.component.packageName, arrayList, ImageAsset.createOptionsBundle(), new ResultCallback<>(this.component, this.listener));
        } catch (RemoteException e) {
            ImageAsset.logger.error(e, "cancelDownloads(%s)", this.moduleNames);
        }
    }
}
