/*
 * Task that tells the remote asset pack service that one chunk of a module has been transferred.
 * The chunk is identified by session id, pack name, module name and chunk index.
 */
package oblanex;

import android.os.RemoteException;

import internal.BaseTask;
import tasks.TaskCallback;

public final class NotifyChunkTransferredTask extends BaseTask {
    public final int chunkIndex;
    public final ImageAsset component;
    public final TaskCallback listener;
    public final String moduleName;
    public final String packName;
    public final int sessionId;

    public NotifyChunkTransferredTask(ImageAsset component, TaskCallback callback, int sessionId, String packName, String moduleName, int chunkIndex, TaskCallback listener) {
        super(callback);
        this.component = component;
        this.sessionId = sessionId;
        this.packName = packName;
        this.moduleName = moduleName;
        this.chunkIndex = chunkIndex;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        try {
            // Builds the chunk bundle through ImageAsset.createChunkBundle, plus a fresh options
            // bundle; the reply goes to the listener via ResultCallback.
            this.component.connection.service.notifyChunkTransferred(this.component.packageName, ImageAsset.createChunkBundle(this.sessionId, this.packName, this.moduleName, this.chunkIndex), ImageAsset.createOptionsBundle(), new ResultCallback<>(this.component, this.listener));
        } catch (RemoteException e) {
            // Failure to reach the service is only logged; nothing reaches the listener from here.
            ImageAsset.logger.error(e, "notifyChunkTransferred");
        }
    }
}
