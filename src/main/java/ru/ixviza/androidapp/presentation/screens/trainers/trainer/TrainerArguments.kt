package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

// Puts the trainer into the arguments bundle it is applied to.
fun TrainerArguments(trainer: Trainer?): Bundle.() -> Unit = {
    putParcelable("TRAINER", trainer)
}
