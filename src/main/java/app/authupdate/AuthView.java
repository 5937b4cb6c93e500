/*
 * Screen view contract adding user-name, phone-input and user-classes navigation.
 */
package app.authupdate;

import ui.base.BaseScreenView;

public interface AuthView extends BaseScreenView {

    void openUserNameScreen();

    void openInputPhoneScreen();

    void openUserClassesScreen();

}
