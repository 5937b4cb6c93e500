/*
 * Creates VideoResponseToSubjectEntityMapper objects for injection, using the same three subject
 * mappers (topic, section and subject) that the model mapper uses. The factory keeps providers for
 * them, and get() resolves each provider and forwards the results to newInstance, which calls the
 * constructor. create() makes a new factory from the given providers each time it is called. No
 * mapper or dependency is kept between calls.
 */
package ru.ixviza.androidapp.model.mappers.video;

import javax.inject.Provider;

import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToModelMapper;
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper;
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper;

public final class VideoResponseToSubjectEntityMapper_Factory implements Provider {
    /**
     * Only the provider references are kept, so building the factory does not trigger creation of
     * any subject mapper.
     */
    private final Provider<TopicResponseToModelMapper> mapperToTopicProvider;
    private final Provider<SectionResponseToModelMapper> mapperToSectionProvider;
    private final Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider;

    /**
     * The arguments are stored unchecked, so a null here surfaces only when get() dereferences it.
     */
    public VideoResponseToSubjectEntityMapper_Factory(Provider<TopicResponseToModelMapper> mapperToTopicProvider,
                                                      Provider<SectionResponseToModelMapper> mapperToSectionProvider,
                                                      Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
        this.mapperToTopicProvider = mapperToTopicProvider;
        this.mapperToSectionProvider = mapperToSectionProvider;
        this.mapperToSubjectModelProvider = mapperToSubjectModelProvider;
    }

    @Override
    public VideoResponseToSubjectEntityMapper get() {
        // All three providers are called on every get(), so two mappers share a collaborator only
        // if that provider returns the same object twice.
        return newInstance(mapperToTopicProvider.get(), mapperToSectionProvider.get(), mapperToSubjectModelProvider.get());
    }

    public static VideoResponseToSubjectEntityMapper_Factory create(Provider<TopicResponseToModelMapper> mapperToTopicProvider,
                                                                    Provider<SectionResponseToModelMapper> mapperToSectionProvider,
                                                                    Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
        // This returns a fresh factory for each call; it does not reuse an earlier factory built
        // from the same providers.
        return new VideoResponseToSubjectEntityMapper_Factory(mapperToTopicProvider, mapperToSectionProvider, mapperToSubjectModelProvider);
    }

    /**
     * Builds the mapper directly from ready mappers; the argument order must stay topic, section,
     * subject to match the constructor.
     */
    public static VideoResponseToSubjectEntityMapper newInstance(TopicResponseToModelMapper topicResponseToModelMapper,
                                                                 SectionResponseToModelMapper sectionResponseToModelMapper,
                                                                 SubjectResponseToModelMapper subjectModelResponseToModelMapper) {
        return new VideoResponseToSubjectEntityMapper(topicResponseToModelMapper, sectionResponseToModelMapper, subjectModelResponseToModelMapper);
    }
}
