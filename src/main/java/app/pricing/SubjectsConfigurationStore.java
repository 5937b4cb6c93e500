/*
 * Store for one subjects configuration model with a presence check, a nullable getter, a non-null
 * setter and a clear operation.
 */
package app.pricing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel;

public interface SubjectsConfigurationStore {
	boolean hasConfiguration();

	@Nullable
	SubjectsConfigurationModel getConfiguration();

	void setConfiguration(@NotNull SubjectsConfigurationModel configuration);

	void clearConfiguration();

}
