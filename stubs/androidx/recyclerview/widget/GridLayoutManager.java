// Stand-in for androidx.recyclerview's GridLayoutManager: rows of spanCount items of equal width.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
