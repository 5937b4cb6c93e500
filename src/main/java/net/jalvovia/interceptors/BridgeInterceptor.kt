package net.jalvovia.interceptors

import java.io.IOException
import yb.c0_2
import yb.f0_2
import yb.m_2
import yb.o_2
import yb.x_2
import app.session2.l_2

/**
 * Bridges from application code to network code. First it builds a network request from a user
 * request. Then it proceeds to call the network. Finally it builds a user response from a network
 * response.
 */
class BridgeInterceptor(val cookieJar: o_2) : x_2 {
    @Throws(IOException::class)
    override fun a(chain: x_2.a_2): f0_2 {
        val chain = chain as g_2
        val userRequest = chain.e

        val requestBuilder = c0_2.a_2(userRequest)
        val body = userRequest.d
        if (body != null) {
            val contentType = body.b()
            if (contentType != null) {
                requestBuilder.c("Content-Type", contentType.toString())
            }

            val contentLength = body.a()
            // -1 means the length is unknown, so the body is sent chunked. Content-Length and
            // Transfer-Encoding are never both present.
            if (contentLength != -1L) {
                requestBuilder.c("Content-Length", contentLength.toString())
                requestBuilder.f("Transfer-Encoding")
            } else {
                requestBuilder.c("Transfer-Encoding", "chunked")
                requestBuilder.f("Content-Length")
            }
        }

        if (userRequest.b("Host") == null) {
            requestBuilder.c("Host", l_2.l(userRequest.a, false))
        }

        if (userRequest.b("Connection") == null) {
            requestBuilder.c("Connection", "Keep-Alive")
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible for also decompressing
        // the transfer stream.
        var transparentGzip = false
        // gzip is requested only when the caller set neither Accept-Encoding nor Range. A
        // caller-set Accept-Encoding leaves decoding of the body to the caller.
        if (userRequest.b("Accept-Encoding") == null &&
            userRequest.b("Range") == null
        ) {
            transparentGzip = true
            requestBuilder.c("Accept-Encoding", "gzip")
        }

        // Cookies come from the jar for the request URL; an empty list adds no Cookie header.
        val cookies = cookieJar.b(userRequest.a)
        if (cookies.isNotEmpty()) {
            requestBuilder.c("Cookie", cookieHeader(cookies))
        }

        if (userRequest.b("User-Agent") == null) {
            requestBuilder.c("User-Agent", "okhttp/5.0.0-alpha.10")
        }

        val networkRequest = c0_2(requestBuilder)
        val networkResponse = chain.c(networkRequest)

        // Response cookies are passed to the jar before the body is read or decompressed.
        e_2.b(cookieJar, networkRequest.a, networkResponse.f)

        val responseBuilder = networkResponse.b()
        // The response records the request actually sent, including the headers added above.
        responseBuilder.h(networkRequest)

        // The body is decompressed only if gzip was requested here, the server answered gzip, and
        // e_2.a accepts the response.
        if (transparentGzip &&
            "gzip".equals(f0_2.a(networkResponse, "Content-Encoding"), ignoreCase = true) &&
            e_2.a(networkResponse)
        ) {
            val responseBody = networkResponse.g
            if (responseBody != null) {
                val gzipSource = mc.l_2(responseBody.i())
                val headersBuilder = networkResponse.f.l()
                headersBuilder.d("Content-Encoding")
                // Both headers describe the compressed bytes, so they are removed. The new body's
                // length is -1, meaning unknown.
                headersBuilder.d("Content-Length")
                val strippedHeaders = headersBuilder.c()
                responseBuilder.e(strippedHeaders)
                val contentType = f0_2.a(networkResponse, "Content-Type")
                responseBuilder.a(h_2(contentType, -1L, mc.o_2.b(gzipSource)))
            }
        }
        return responseBuilder.b()
    }

    /** Returns a 'Cookie' HTTP request header with all cookies, like `a=b; c=d`. */
    private fun cookieHeader(cookies: List<m_2>): String =
        buildString {
            for ((index, cookie) in cookies.withIndex()) {
                if (index > 0) append("; ")
                append(cookie.a).append('=').append(cookie.b)
            }
        }
}
