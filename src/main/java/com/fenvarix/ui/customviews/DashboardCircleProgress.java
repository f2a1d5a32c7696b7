/*
 * Centred tile text drawn over a progress ring. setData stores the tile percentage and shows the
 * title with the rounded percent, and onDraw strokes the arc before drawing the text.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import com.baseapp.models.dashboard.dynamic.ReportTile;

public class DashboardCircleProgress extends TextView {

    private final Paint paint = new Paint();
    private float percentage;

    public DashboardCircleProgress(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(120);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setData(ReportTile tile) {
        percentage = tile.percentage;
        setText(tile.titleText + "\n" + Math.round(percentage) + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting 4 px, half the 8 px stroke, keeps the ring inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4;
        // The arc starts at twelve o'clock (-90) and sweeps 3.6 degrees per percent, so 25 gives
        // 90 degrees.
        canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius, -90, percentage * 3.6f, false, paint);
        super.onDraw(canvas);
    }
}
