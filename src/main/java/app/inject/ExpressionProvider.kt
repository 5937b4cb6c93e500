/*
 * Repeatable runtime property annotation carrying a StringResolver class reference for reflective
 * lookup.
 */
package app.inject

import kotlin.reflect.KClass

@Repeatable
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExpressionProvider(val expressionClass: KClass<out StringResolver>)
