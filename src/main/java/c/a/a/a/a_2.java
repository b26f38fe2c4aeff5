package c.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A page transformer that hands each page and its position to g. Where d() is false the pager's
 * own sliding is undone, so the page stays in place.
 */
public abstract class a_2 implements ViewPager.PageTransformer {

    protected abstract boolean d();

    protected abstract void g(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        if (!d()) {
            page.setTranslationX(-page.getWidth() * position);
        }
        g(page, position);
    }
}
