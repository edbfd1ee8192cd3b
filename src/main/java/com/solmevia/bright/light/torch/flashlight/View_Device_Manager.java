/*
 * A plain View subclass with the three standard constructors, so it can be created in code or
 * inflated from XML with or without a default style attribute; it adds no behaviour.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class View_Device_Manager extends View {

    public View_Device_Manager(Context context) {
        super(context);
    }

    public View_Device_Manager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View_Device_Manager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
