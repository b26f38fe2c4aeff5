/*
 * Declares a single callback that takes a View and an argument object, plus an abstract argument
 * base with an empty Bundle hook and seven empty final subclasses of it.
 */
package b.e.k.a0;

import android.os.Bundle;
import android.view.View;

public interface f {
    boolean a(View view, a_2 argument);

    abstract class a_2 {
        static {
            new Bundle();
        }

        public void a(Bundle bundle) {

        }
    }
    final class d_2 extends a_2 {

    }
    final class f_2 extends a_2 {

    }
    final class e_2 extends a_2 {

    }
    final class h extends a_2 {

    }
    final class g extends a_2 {

    }
    final class c_2 extends a_2 {

    }
    final class b_2 extends a_2 {

    }
}
