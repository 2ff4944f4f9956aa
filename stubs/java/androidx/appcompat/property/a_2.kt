// Stand-in for viewbindingpropertydelegate's shrunk activity binding property: binds the activity's views on first read,
// handed on to the served library.
package androidx.appcompat.property

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.activityViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class a_2<A : ComponentActivity, T : ViewBinding>(viewBinder: (A) -> T) :
    ViewBindingProperty<A, T> by activityViewBinding(emptyVbCallback(), true, viewBinder)
