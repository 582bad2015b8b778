// Stand-in for AndroidX Activity's ComponentDialog: a plain Dialog.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
    public ComponentDialog(Context context) {
        super(context);
    }

    /** The back-press fallback: hands the press to the plain Dialog. */
    public static void a(ComponentDialog dialog) {
        dialog.onBackPressed();
    }
}
