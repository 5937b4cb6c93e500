/*
 * Two-way Provider switch: id 0 builds an ErrorDialogMapper from string resources and an
 * error-type callback, and any other id builds a LogFileDataSource from a log file provider and a
 * file log tree.
 */
package di.factory

import datasource.LogFileDataSource
import errormapping.ErrorDialogMapper
import logging.FileLogTree
import logging.LogFileProvider
import app.error2.ErrorTypeCallback
import app.inject.StringResources
import javax.inject.Provider

class ErrorFactory
(id: Int, context: ContextHolder, firstProvider: Provider<Any>, secondProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val context: ContextHolder = context
    private val firstProvider: Provider<Any> = firstProvider
    private val secondProvider: Provider<Any> = secondProvider

    override fun get(): Any {
        when (id) {
            // Both providers change meaning with id: for 0 they must yield StringResources and
            // ErrorTypeCallback, otherwise LogFileProvider and FileLogTree.
            0 -> return ErrorDialogMapper(firstProvider.get() as StringResources, secondProvider.get() as ErrorTypeCallback)
            else -> {
                return LogFileDataSource(firstProvider.get() as LogFileProvider, secondProvider.get() as FileLogTree)
            }
        }
        }
}
