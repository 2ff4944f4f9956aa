// Stand-in for razerdp BasePopup's SDK holder (the library is not served): the application context.
package razerdp.basepopup;

import android.content.ContextWrapper;

public class e_2 {
   public static ContextWrapper c;
}
