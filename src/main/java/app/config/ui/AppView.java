/*
 * Extends the base screen view contract with two commands, restartApp and setActionBarEnabled.
 */
package app.config.ui;

import ui.base.BaseScreenView;

public interface AppView extends BaseScreenView {
    void restartApp();

    void setActionBarEnabled(boolean enabled);
}
