package app.trainers

/** The trainers repository contract is TrainerRepository; TrainerRepository2 implements it. */
typealias TrainerRepositoryContract = app.repository.TrainerRepository
