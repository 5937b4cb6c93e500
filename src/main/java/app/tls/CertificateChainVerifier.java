/*
 * Abstract contract that takes a peer certificate chain and a hostname, returns a certificate
 * list, and signals rejection with SSLPeerUnverifiedException.
 */
package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

public abstract class CertificateChainVerifier {
  public abstract @NotNull List<Certificate> verifyPeerChain(
      @NotNull List<? extends Certificate> chain,
      @NotNull String hostname) throws SSLPeerUnverifiedException;
}
