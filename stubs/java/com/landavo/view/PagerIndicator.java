/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): a dot under the selected page. */
package com.landavo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class PagerIndicator extends View {
    public int selection;
    private final Paint paint = new Paint();

    public PagerIndicator(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawCircle(radius * (3 * selection + 1), radius, radius, paint);
    }
}
