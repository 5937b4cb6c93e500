/*
 * A Provider that builds a new object on each get(), chosen by kind: 0 gives a StringStreamHolder,
 * 1 an AppUpdateDialogLauncher, 2 a CrmCampaignCodeToModelMapper, and any other value a
 * BotChatTextMessageMapper.
 */
package di.factory;

import java.util.Objects;

import javax.inject.Provider;

import di.core.CoreModule;
import app.onboarding2.StringStreamHolder;
import app.update.AppUpdateDialogLauncher;
import ru.ixviza.androidapp.model.mappers.banners.CrmCampaignCodeToModelMapper;
import ru.ixviza.androidapp.model.mappers.chat.BotChatTextMessageMapper;

public final class ModelProvider implements Provider {
    public final int kind;

    public final Object module;

    public ModelProvider(Object provider, int kind) {
        this.kind = kind;
        this.module = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Each branch first checks module: a module of the wrong type throws
                // ClassCastException and a null module throws NullPointerException before anything
                // is built. For example, kind 1 with an AppModule throws.
                Objects.requireNonNull((AppModule) module);
                return new StringStreamHolder();
            case 1:
                Objects.requireNonNull((RequestManagers) module);
                return new AppUpdateDialogLauncher();
            case 2:
                Objects.requireNonNull((RequestManagers) module);
                return new CrmCampaignCodeToModelMapper();
            default:
                Objects.requireNonNull((CoreModule) module);
                return new BotChatTextMessageMapper();
        }
    }
}
