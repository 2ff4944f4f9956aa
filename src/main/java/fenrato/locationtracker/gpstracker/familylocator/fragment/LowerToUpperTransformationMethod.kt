/*
 * Displays lowercase ASCII letters as uppercase by mapping 'a'..'z' to 'A'..'Z' position by
 * position, while the stored text keeps its case.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.text.method.ReplacementTransformationMethod

class LowerToUpperTransformationMethod : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray {
        return ('a'..'z').toList().toCharArray()
    }

    override fun getReplacement(): CharArray {
        return ('A'..'Z').toList().toCharArray()
    }
}
