/*
 * Text view preset to 18 sp text for single lines.
 */
package com.baseapp.ui.dashboard;

import android.content.Context;
import android.widget.TextView;

public class TextLine extends TextView {

    public TextLine(Context context) {
        super(context);
        setTextSize(18);
    }
}
