package ru.ixviza.androidapp.model.domain.learning

//подсказка, какое действие следует выполнить
enum class SuggestedAction {
    /**
     * Parcelled by name in SubjectStatistic, so renaming a constant breaks reading it back.
     */
    NOT_SET, //значение не задано
    SUGGEST_START, //подсказываем начать
    CONTINUE_LEARN, //возобновляем тему
    START_NEW_TOPIC, //начинаем новую тему
    START_NEXT_TOPIC, //открываем следующую тему
    ALL_TOPICS_FINISHED, //все темы пройдены
    UPGRADE_ACCOUNT //нужно улучшить аккаунт
}
