package security

/** The other version's second signing-certificate check: this version's [SignatureVerifier]. */
typealias SignatureGuard = SignatureVerifier
