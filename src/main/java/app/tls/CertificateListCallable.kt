/*
 * Returns the chain as X509Certificates. When the holder has a cleaner, the chain is first passed
 * through it for the hostname.
 */
package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateListCallable(
    private val holder: CertificateVerifier,
    private val certificates: List<Certificate>,
    private val hostname: String
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        val cleaner = holder.cleaner
        val cleaned: List<Certificate> = cleaner?.clean(certificates, hostname) ?: certificates

        // A certificate that is not X.509 throws ClassCastException here.
        return cleaned.map { it as X509Certificate }
    }
}
