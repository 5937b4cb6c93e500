/*
 * TLS socket contract: test whether a socket matches, configure it with an optional hostname and
 * OkHttp protocols, and read its selected protocol, which may be null.
 */
package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;

public interface TlsSocketConfigurer {

	boolean matchesSocket(@NotNull SSLSocket sslSocket);

	@Nullable
	String getSelectedProtocol(@NotNull SSLSocket sslSocket);

	void configureTls(
			@NotNull SSLSocket sslSocket,
			@Nullable String hostname,
			@NotNull List<? extends Protocol> protocols
	);

	boolean isSupported();
}
