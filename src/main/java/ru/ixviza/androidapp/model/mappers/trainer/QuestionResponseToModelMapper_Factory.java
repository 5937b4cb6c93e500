/*
 * Builds QuestionResponseToModelMapper objects, each given an AnswerResponseToModelMapper drawn
 * from a provider held as the factory's only field.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

public final class QuestionResponseToModelMapper_Factory implements Provider<QuestionResponseToModelMapper> {
  private final Provider<AnswerResponseToModelMapper> answerMapperProvider;

  public QuestionResponseToModelMapper_Factory(
      Provider<AnswerResponseToModelMapper> answerMapperProvider) {
    this.answerMapperProvider = answerMapperProvider;
  }

  @Override
  public QuestionResponseToModelMapper get() {
    // The answer mapper is requested on each call; with a provider such as
    // AnswerResponseToModelMapper_Factory, each question mapper gets its own answer mapper.
    return newInstance(answerMapperProvider.get());
  }

  public static QuestionResponseToModelMapper_Factory create(
      Provider<AnswerResponseToModelMapper> answerMapperProvider) {
    return new QuestionResponseToModelMapper_Factory(answerMapperProvider);
  }

  public static QuestionResponseToModelMapper newInstance(
      AnswerResponseToModelMapper answerMapper) {
    return new QuestionResponseToModelMapper(answerMapper);
  }
}
