/*
 * Builds a DiagnosticRepositoryImpl whenever the injector asks for one. Each call to get()
 * resolves all seven dependency providers once, checks the AppUtils module for null and passes the
 * values by position to the repository constructor, so every call returns a new repository object.
 */
package app.injection2

import app.banners.DiagnosticBannerConfigInteractor
import app.repository.DiagnosticRepositoryImpl
import app.api.MaximaApi
import app.api.TestApi
import java.util.Objects
import javax.inject.Provider
import ru.ixviza.androidapp.model.mappers.banners.DiagnosticBannerResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.task.TaskInfoResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.DiagnosticResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.TestResponseToModelMapper

/**
 * Only the Provider wrappers are stored, so creating this factory resolves nothing; within the
 * code shown, module is used only for the null check in get().
 */
class DiagnosticRepositoryFactory(
    private val module: AppUtils,
    private val testApi: Provider<TestApi>,
    private val maximaApi: Provider<MaximaApi>,
    private val diagnosticResponseToModelMapper:
    Provider<DiagnosticResponseToModelMapper>,
    private val testResponseToModelMapper: Provider<TestResponseToModelMapper>,
    private val taskInfoResponseToModelMapper:
    Provider<TaskInfoResponseToModelMapper>,
    private val diagnosticBannerConfigInteractor:
    Provider<DiagnosticBannerConfigInteractor>,
    private val diagnosticBannerResponseToModelMapper:
    Provider<DiagnosticBannerResponseToModelMapper>
) : Provider<DiagnosticRepositoryImpl> {
    override fun get(): DiagnosticRepositoryImpl {
        val testApi = testApi.get()
        val maximaApi = maximaApi.get()
        val diagnosticResponseToModelMapper = diagnosticResponseToModelMapper.get()
        val testResponseToModelMapper = testResponseToModelMapper.get()
        val taskInfoResponseToModelMapper = taskInfoResponseToModelMapper.get()
        val diagnosticBannerConfigInteractor = diagnosticBannerConfigInteractor.get()
        val diagnosticBannerResponseToModelMapper = diagnosticBannerResponseToModelMapper.get()
        // This check runs after every provider call, so a null module raises NullPointerException
        // only once all seven dependencies have been resolved.
        Objects.requireNonNull(module)
        return DiagnosticRepositoryImpl(
            testApi,
            maximaApi,
            diagnosticResponseToModelMapper,
            testResponseToModelMapper,
            taskInfoResponseToModelMapper,
            diagnosticBannerConfigInteractor,
            diagnosticBannerResponseToModelMapper
        )
    }
}
