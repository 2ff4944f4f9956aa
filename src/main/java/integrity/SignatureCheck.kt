package integrity

import security.SignatureVerifier

/** The other version's signing-certificate check: this version's [SignatureVerifier]. */
typealias SignatureCheck = SignatureVerifier
