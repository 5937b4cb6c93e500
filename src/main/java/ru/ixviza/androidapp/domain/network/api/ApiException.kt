/*
 * Carries an API error's code, message and details as an IOException.
 */
package ru.ixviza.androidapp.domain.network.api

import java.io.IOException

class ApiException(val code: Int, val msg: String, val details: String) : IOException()
