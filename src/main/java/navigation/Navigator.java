/*
 * Opens one of three app sections chosen by the Section2 enum.
 */
package navigation;

import org.jetbrains.annotations.NotNull;

public interface Navigator {

    void openSection(@NotNull Navigator.Section2 section);

    enum Section2 {
        LEARNING,
        TRAINERS,
        PROFILE;
    }
}
