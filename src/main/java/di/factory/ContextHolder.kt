/*
 * Wraps an Android Context so factories such as ContextFactory can reach it.
 */
package di.factory

import android.content.Context

class ContextHolder(val context: Context)
