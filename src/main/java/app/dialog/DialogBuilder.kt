/*
 * Two names for appcompat's AlertDialog.Builder; the two are interchangeable.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog

typealias DialogBuilder = AlertDialog.Builder
typealias AlertDialogBuilder = AlertDialog.Builder
