package net.jalvovia.interceptors

import java.io.IOException
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.GzipSource
import okio.buffer

/**
 * Bridges from application code to network code. First it builds a network request from a user
 * request. Then it proceeds to call the network. Finally it builds a user response from a network
 * response.
 */
class BridgeInterceptor(val cookieJar: CookieJar) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userRequest = chain.request()

        val requestBuilder = userRequest.newBuilder()
        val body = userRequest.body
        if (body != null) {
            val contentType = body.contentType()
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString())
            }

            val contentLength = body.contentLength()
            // -1 means the length is unknown, so the body is sent chunked. Content-Length and
            // Transfer-Encoding are never both present.
            if (contentLength != -1L) {
                requestBuilder.header("Content-Length", contentLength.toString())
                requestBuilder.removeHeader("Transfer-Encoding")
            } else {
                requestBuilder.header("Transfer-Encoding", "chunked")
                requestBuilder.removeHeader("Content-Length")
            }
        }

        if (userRequest.header("Host") == null) {
            requestBuilder.header("Host", userRequest.url.toHostHeader())
        }

        if (userRequest.header("Connection") == null) {
            requestBuilder.header("Connection", "Keep-Alive")
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible for also decompressing
        // the transfer stream.
        var transparentGzip = false
        // gzip is requested only when the caller set neither Accept-Encoding nor Range. A
        // caller-set Accept-Encoding leaves decoding of the body to the caller.
        if (userRequest.header("Accept-Encoding") == null &&
            userRequest.header("Range") == null
        ) {
            transparentGzip = true
            requestBuilder.header("Accept-Encoding", "gzip")
        }

        // Cookies come from the jar for the request URL; an empty list adds no Cookie header.
        val cookies = cookieJar.loadForRequest(userRequest.url)
        if (cookies.isNotEmpty()) {
            requestBuilder.header("Cookie", cookieHeader(cookies))
        }

        if (userRequest.header("User-Agent") == null) {
            requestBuilder.header("User-Agent", "okhttp/5.0.0-alpha.10")
        }

        val networkRequest = requestBuilder.build()
        val networkResponse = chain.proceed(networkRequest)

        // Response cookies are passed to the jar before the body is read or decompressed.
        cookieJar.receiveHeaders(networkRequest.url, networkResponse.headers)

        val responseBuilder = networkResponse.newBuilder()
        // The response records the request actually sent, including the headers added above.
        responseBuilder.request(networkRequest)

        // The body is decompressed only if gzip was requested here, the server answered gzip, and
        // the response promises a body.
        if (transparentGzip &&
            "gzip".equals(networkResponse.header("Content-Encoding"), ignoreCase = true) &&
            networkResponse.promisesBody()
        ) {
            val responseBody = networkResponse.body
            if (responseBody != null) {
                val gzipSource = GzipSource(responseBody.source())
                val headersBuilder = networkResponse.headers.newBuilder()
                headersBuilder.removeAll("Content-Encoding")
                // Both headers describe the compressed bytes, so they are removed. The new body's
                // length is -1, meaning unknown.
                headersBuilder.removeAll("Content-Length")
                val strippedHeaders = headersBuilder.build()
                responseBuilder.headers(strippedHeaders)
                val contentType = networkResponse.header("Content-Type")
                responseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
            }
        }
        return responseBuilder.build()
    }

    /** Returns a 'Cookie' HTTP request header with all cookies, like `a=b; c=d`. */
    private fun cookieHeader(cookies: List<Cookie>): String =
        buildString {
            for ((index, cookie) in cookies.withIndex()) {
                if (index > 0) append("; ")
                append(cookie.name).append('=').append(cookie.value)
            }
        }
}
