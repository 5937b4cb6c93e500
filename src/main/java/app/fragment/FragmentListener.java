/*
 * Declares a single callback that receives an attached Fragment, annotated as never null.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface FragmentListener {
    void onFragmentAttached(@NotNull Fragment child);
}
