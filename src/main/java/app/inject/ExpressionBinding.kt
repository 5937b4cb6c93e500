/*
 * Repeatable runtime property annotation holding a StringResolver class, readable by reflection.
 */
package app.inject

import kotlin.reflect.KClass

@Repeatable
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExpressionBinding(val expressionClass: KClass<out StringResolver>)
