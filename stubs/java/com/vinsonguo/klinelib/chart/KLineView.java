/*
 * Stand-in for klinelib's KLineView (a chart renderer, not rebuilt): keeps the candles it is
 * given and draws their closing prices as one line, with the chosen indicator's name and the
 * last candle's date above it.
 */
package com.vinsonguo.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.vinsonguo.klinelib.model.HisData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A plain line chart of closes standing in for the candlestick chart.
 */
public class KLineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HisData> data = new ArrayList<>();
    private String indicator = "VOL";
    private String dateFormat = "yyyy-MM-dd";

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void initData(List<HisData> data) {
        this.data = new ArrayList<>(data);
        invalidate();
    }

    public List<HisData> getData() {
        return data;
    }

    /**
     * The indicator is only named in the caption here; the library draws the volume, MACD or KDJ
     * values in their own chart below the candles.
     */
    public void showKdj() {
        indicator = "KDJ";
        invalidate();
    }

    public void showMacd() {
        indicator = "MACD";
        invalidate();
    }

    public void showVolume() {
        indicator = "VOL";
        invalidate();
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        String date = new SimpleDateFormat(dateFormat, Locale.getDefault())
                .format(new Date(data.get(data.size() - 1).getDate()));
        float top = textPaint.getTextSize() * 2;
        canvas.drawText(indicator + "  " + date, 0, textPaint.getTextSize(), textPaint);

        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (HisData d : data) {
            min = Math.min(min, d.getClose());
            max = Math.max(max, d.getClose());
        }
        double range = max > min ? max - min : 1;
        float height = getHeight() - top;
        float step = data.size() > 1 ? (float) getWidth() / (data.size() - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < data.size(); i++) {
            float x = i * step;
            float y = top + (float) ((max - data.get(i).getClose()) / range) * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
