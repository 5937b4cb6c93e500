/*
 * Banner style wrapping a Colors value, so Style() builds with default colors.
 */
package ru.ixviza.androidapp.model.domain.banner

data class Style(val colors: Colors = Colors())
