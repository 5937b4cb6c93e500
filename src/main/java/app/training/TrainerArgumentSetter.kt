/*
 * Writes the trainer as a Parcelable under the key "TRAINER" into whatever Bundle it receives.
 */
package app.training

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

class TrainerArgumentSetter(
    val trainer: Trainer
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) = bundle.putParcelable("TRAINER", trainer)
}
