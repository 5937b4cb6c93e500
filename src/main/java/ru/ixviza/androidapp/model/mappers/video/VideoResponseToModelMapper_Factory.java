/*
 * Builds VideoResponseToModelMapper objects from three subject mappers (topic, section and
 * subject) that arrive as providers. create() wraps the providers in a new factory, and each get()
 * asks every provider for a mapper before passing the three to newInstance. newInstance calls the
 * mapper constructor with them in the same order. Nothing is cached here, so whether mappers share
 * collaborators depends only on what the supplied providers return.
 */
package ru.ixviza.androidapp.model.mappers.video;

import javax.inject.Provider;

import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToModelMapper;
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper;
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper;

public final class VideoResponseToModelMapper_Factory implements Provider {
    /**
     * The three fields hold providers, not mappers, so no mapper is obtained until get() runs.
     */
    private final Provider<TopicResponseToModelMapper> mapperToTopicProvider;
    private final Provider<SectionResponseToModelMapper> mapperToSectionProvider;
    private final Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider;

    /**
     * The constructor only stores its arguments and calls no provider; a null provider therefore
     * fails later, with a NullPointerException in get().
     */
    public VideoResponseToModelMapper_Factory(Provider<TopicResponseToModelMapper> mapperToTopicProvider,
                                              Provider<SectionResponseToModelMapper> mapperToSectionProvider,
                                              Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
        this.mapperToTopicProvider = mapperToTopicProvider;
        this.mapperToSectionProvider = mapperToSectionProvider;
        this.mapperToSubjectModelProvider = mapperToSubjectModelProvider;
    }

    @Override
    public VideoResponseToModelMapper get() {
        // The providers are queried in topic, section, subject order, which matches the
        // constructor's parameter order; each call queries all three again.
        return newInstance(mapperToTopicProvider.get(), mapperToSectionProvider.get(), mapperToSubjectModelProvider.get());
    }

    public static VideoResponseToModelMapper_Factory create(Provider<TopicResponseToModelMapper> mapperToTopicProvider,
                                                            Provider<SectionResponseToModelMapper> mapperToSectionProvider,
                                                            Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
        // Unlike the no-argument factories in this package, this returns a new factory on every
        // call instead of a shared one.
        return new VideoResponseToModelMapper_Factory(mapperToTopicProvider, mapperToSectionProvider, mapperToSubjectModelProvider);
    }

    /**
     * Lets callers that already hold the three mappers build one directly, without going through
     * providers.
     */
    public static VideoResponseToModelMapper newInstance(TopicResponseToModelMapper topicResponseToModelMapper,
                                                         SectionResponseToModelMapper sectionResponseToModelMapper,
                                                         SubjectResponseToModelMapper subjectModelResponseToModelMapper) {
        return new VideoResponseToModelMapper(topicResponseToModelMapper, sectionResponseToModelMapper, subjectModelResponseToModelMapper);
    }
}
