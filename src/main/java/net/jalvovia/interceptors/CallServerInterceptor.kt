/*
 * Performs the last step of the interceptor chain: it writes request headers and body through the
 * chain's exchange, then reads and builds the response. A failure while sending is held back, not
 * thrown, when exchange.f is set, so a response the server already sent can still be read. If the
 * read then fails too, the send error is rethrown with the read error suppressed. The call
 * exchange.f() runs at most once on each path: after the 100-continue read or after the first
 * normal read.
 */
package net.jalvovia.interceptors

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import app.io.o_2
import app.io.t_2
import yb.f0_2
import yb.x_2

/**
 * This is the last interceptor in the chain. It makes a network call to the server.
 */
class CallServerInterceptor(
    val forWebSocket: Boolean
) : x_2 {
    @Throws(IOException::class)
    override fun a(chain: x_2.a_2): f0_2 {
        // The chain must be a g_2 whose exchange d is set; the !! throws if d is null.
        val realChain = chain as g_2
        val exchange = realChain.d!!
        val request = realChain.e
        val requestBody = request.d
        // Taken before headers are written; it goes into the builder's k, while l records when the
        // response was read.
        val sentRequestMillis = System.currentTimeMillis()

        var invokeStartEvent = true
        var responseBuilder: f0_2.a_2? = null
        var sendRequestException: IOException? = null
        try {
            exchange.h(request)

            // Only requests whose method f_2.a accepts and that have a body take the body path.
            if (f_2.a(request.b) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.b("Expect"), ignoreCase = true)) {
                    try {
                        exchange.d.e()
                    } catch (ipe: IOException) {
                        exchange.b.b(exchange.a, ipe)
                        exchange.g(ipe)
                        throw ipe
                    }
                    // A null builder means the 100 Continue arrived and the body is written below;
                    // a non-null one is the server's final answer, so the body is never sent.
                    responseBuilder = exchange.e(true)
                    exchange.f()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    requestBody.c()
                    val bufferedRequestBody = o_2.a(exchange.b(request))
                    requestBody.e(bufferedRequestBody)
                    (bufferedRequestBody as t_2).close()
                } else {
                    // With the body skipped, exchange.a.h is called with true, false and null, and
                    // d.g().e() runs unless exchange.c().i() is true.
                    exchange.a.h(exchange, true, false, null)
                    if (!exchange.c().i()) {
                        exchange.d.g().e()
                    }
                }
            } else {
                exchange.a.h(exchange, true, false, null)
            }

            requestBody?.c()
            try {
                exchange.d.a()
            } catch (e: IOException) {
                exchange.b.b(exchange.a, e)
                exchange.g(e)
                throw e
            }
        } catch (ioe: IOException) {
            // fc.a_2, and any IOException while exchange.f is false, propagate at once; otherwise
            // the error is kept so the response can still be read.
            if (ioe is fc.a_2) {
                throw ioe
            }
            if (!exchange.f) {
                throw ioe
            }
            sendRequestException = ioe
        }

        try {
            if (responseBuilder == null) {
                // The !! requires this read to return a builder.
                responseBuilder = exchange.e(false)!!
                if (invokeStartEvent) {
                    exchange.f()
                    invokeStartEvent = false
                }
            }
            responseBuilder.h(request)
            responseBuilder.e = exchange.c().f
            responseBuilder.k = sentRequestMillis
            responseBuilder.l = System.currentTimeMillis()
            var response = responseBuilder.b()
            var code = response.d
            // Example: the server sends an unsolicited 100 and then 200; the first read gives 100,
            // one more read gives 200. Only a single extra 100 is skipped.
            if (code == 100) {
                // Server sent a 100-continue even though we did not request one. Try again to read the
                // actual response status.
                responseBuilder = exchange.e(false)!!
                if (invokeStartEvent) {
                    exchange.f()
                }
                responseBuilder.h(request)
                responseBuilder.e = exchange.c().f
                responseBuilder.k = sentRequestMillis
                responseBuilder.l = System.currentTimeMillis()
                response = responseBuilder.b()
                code = response.d
            }

            // A 101 on a WebSocket call goes to zb.a_2.c; every other response gets its body from
            // exchange.d(response).
            response = if (forWebSocket && code == 101) {
                zb.a_2.c(response)
            } else {
                val builder = response.b()
                builder.a(exchange.d(response))
                builder.b()
            }

            // If Connection is close in response.a_5's headers or in the response's own headers,
            // e() is called on d.g().
            if ("close".equals(response.a_5.b("Connection"), ignoreCase = true) ||
                "close".equals(f0_2.a(response, "Connection"), ignoreCase = true)
            ) {
                exchange.d.g().e()
            }
            // 204 and 205 must have no body, so a positive length from response.g.a() becomes a
            // ProtocolException.
            if ((code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_RESET) &&
                response.g.a() > 0L
            ) {
                throw ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.g.a()
                )
            }
            return response
        } catch (ioe: IOException) {
            // The send failure takes precedence; the read failure is attached to it with
            // addSuppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(ioe)
                throw sendRequestException
            }
            throw ioe
        }
    }
}
