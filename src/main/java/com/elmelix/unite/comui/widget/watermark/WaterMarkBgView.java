/*
 * Drawable that tiles the given label lines across its bounds as rotated, staggered text. Each
 * draw rotates the canvas about the centre and steps rows down the height. It steps columns across
 * a band that reaches three text widths past each side, and at each spot it stacks every label 50
 * px below the one before. Font size is converted from sp with sp2px, and setAlpha and
 * setColorFilter have no effect. The list must hold at least one label, since its first entry sets
 * the spacing.
 */
package com.elmelix.unite.comui.widget.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

public class WaterMarkBgView extends Drawable {

    private Paint paint = new Paint();
    private Context context;
    private List<String> labels;
    private int degress, fontSize;
    private int offsetX, offsetY, hierarchy;

    public WaterMarkBgView(Context context, List<String> labels, int degress, int fontSize, int offsetX, int offsetY, int hierarchy) {
        this.labels = labels;
        this.context = context;
        this.degress = degress;
        this.fontSize = fontSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.hierarchy = hierarchy;
    }

    public WaterMarkBgView(Context context, List<String> labels, int degress, int fontSize) {
        this(context, labels, degress, fontSize, 0, 80, 10);
    }

    @Override
    public void draw(Canvas canvas) {
        // Takes right and bottom as the size, which equals width and height only when the bounds
        // start at 0,0.
        int width = getBounds().right;
        int height = getBounds().bottom;
        canvas.drawColor(Color.parseColor("#00000000"));
        paint.setColor(Color.parseColor("#80000000"));
        paint.setAntiAlias(true);
        paint.setTextSize(sp2px(context, fontSize));
        canvas.save();
        canvas.rotate(degress, width / 2, height / 2);
        String labelText = labels.get(0);
        float textWidth = paint.measureText(labelText);
        // Short labels are spaced as if they were eight characters long: a 4-character label
        // measuring 40 px gets a text width of 80 px. Empty labels keep their measured width.
        if (labelText.length() < 8 && labelText.length() > 0) {
            textWidth = (textWidth / labelText.length() * 8);
        }
        int index = 0;
        // Row step is height / hierarchy + offsetY, and never less than 1. With the defaults (10
        // and 80) and a height of 1000, that is 100 + 80 = 180 px.
        for (int positionY = 0; positionY <= height; positionY += Math.max(1, height / hierarchy + offsetY)) {
            // alternate rows are shifted by one text width
            float fromX = -3.0f * textWidth + index % 2 * textWidth - index % 2 * offsetX;
            ++index;
            // Column step is two text widths minus twice offsetX. With a text width of 80 and an
            // offsetX of 30, that is 160 - 60 = 100 px.
            for (float positionX = fromX; positionX < width + 3.0f * textWidth; positionX += 2.0f * textWidth - 2 * offsetX) {
                int tempY = 0;
                for (String label : labels) {
                    canvas.drawText(label, positionX, positionY + tempY, paint);
                    tempY = tempY + 50;
                }
            }
        }
        // Undoes the rotation so that later drawing on this canvas is not tilted.
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 sp at a scaled density of
     * 1.35 gives 13.5 + 0.5 = 14.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
