/*
 * An EditText that draws a single rule along its bottom edge, coloured by focus. The paint starts
 * in the unfocused colour, and onFocusChanged swaps the colour and asks for a redraw.
 */
package ivy.evaluation.favorable_comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import ivy.evaluation.R;

public class LineEditText extends EditText{

    private Paint borderPaint = new Paint();
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6-pixel stroke is centred on the line drawn in onDraw.
        borderPaint.setStrokeWidth(6);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.ivy_evaluation_edit_unfocus));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is translated by the scroll offset. Adding getScrollY keeps the rule at the
        // visible bottom edge when the text scrolls vertically.
        canvas.drawLine(0, getHeight() - 1 + getScrollY(),
                getWidth() - 1, getHeight() - 1 + getScrollY(), borderPaint);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if(focused){
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(getResources().getColor(R.color.ivy_evaluation_edit_focus));
            // invalidate makes onDraw repaint the rule in the new colour.
            invalidate();
        }else {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(getResources().getColor(R.color.ivy_evaluation_edit_unfocus));
            invalidate();
        }
    }
}
