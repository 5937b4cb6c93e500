/*
 * Callback that receives a fragment and the integer result code it reports.
 */
package app.fragment2;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface FragmentResultListener {

    void onFragmentResult(@NotNull Fragment owner, int resultCode);
}
