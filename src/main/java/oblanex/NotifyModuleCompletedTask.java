/*
 * Task that tells the remote asset pack service that a module of a session is complete. It uses
 * DeepLinkPresenter rather than ResultCallback to handle the reply.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import internal.BaseTask;
import tasks.TaskCallback;

public final class NotifyModuleCompletedTask extends BaseTask {
    public final ImageAsset component;
    public final TaskCallback listener;
    /**
     * Not sent to the service; only passed on to DeepLinkPresenter together with the session id
     * and module name.
     */
    public final int moduleCount;
    public final String moduleName;
    public final int sessionId;

    public NotifyModuleCompletedTask(ImageAsset component, TaskCallback callback, int sessionId, String moduleName, TaskCallback listener, int moduleCount) {
        super(callback);
        this.component = component;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.listener = listener;
        this.moduleCount = moduleCount;
    }

    @Override
    public final void execute() {
        try {
            // The request bundle carries only "session_id" and "module_name", built inline here.
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            this.component.connection.service.notifyModuleCompleted(this.component.packageName, bundle, ImageAsset.createOptionsBundle(), new DeepLinkPresenter(this.component, this.listener, this.sessionId, this.moduleName, this.moduleCount));
        } catch (RemoteException e) {
            // A RemoteException is only logged.
            ImageAsset.logger.error(e, "notifyModuleCompleted");
        }
    }
}
