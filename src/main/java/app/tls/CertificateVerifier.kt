/*
 * Holds the optional chain cleaner that CertificateListCallable passes a peer's certificate chain
 * through before the chain is checked.
 */
package app.tls

import okhttp3.internal.tls.CertificateChainCleaner

class CertificateVerifier(val cleaner: CertificateChainCleaner?)
