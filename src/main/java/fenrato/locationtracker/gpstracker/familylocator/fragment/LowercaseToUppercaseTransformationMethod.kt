package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.text.method.ReplacementTransformationMethod

class LowercaseToUppercaseTransformationMethod : ReplacementTransformationMethod() {

    // 原始字符集
    public override fun getOriginal(): CharArray {
        return ('a'..'z').toList().toCharArray()
    }

    // 替换字符集
    public override fun getReplacement(): CharArray {
        return ('A'..'Z').toList().toCharArray()
    }
}
