package c.a.a.a;

import android.view.View;

public class b_2 extends a_2 {
    @Override
    protected boolean d() {
        return true;
    }

    @Override
    protected void g(View a_View, float a_Position) {
        // null check on the page parameter
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a_View, "page");
        final float width = a_View.getWidth();
        final float height = a_View.getHeight();
        // The pivot sits at bottom centre, so position 1 tilts the page 18.75 degrees about its
        // base and -1 tilts it the other way.
        a_View.setPivotX(width * .5f);
        a_View.setPivotY(height);
        a_View.setRotation(a_Position * 18.75f);
    }
}
