/**
 * Stand-in for materialrangebar's RangeBar (not served here): only the members this app calls.
 * A horizontal bar of ticks from tickStart to tickEnd, tickInterval apart, with a left and a right
 * pin on tick indices; the pins' labels come from the PinTextFormatter. Moving a pin (by touch or by
 * setRangePinsByIndices) tells the OnRangeBarChangeListener the indices and the pins' values.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private int draggedPin = -1;

    private OnRangeBarChangeListener listener;
    private PinTextFormatter pinTextFormatter = value -> value;

    public RangeBar(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read: a bar inflated from a layout starts with ticks 0 to 5, interval
     * 1 and these fixed colours whatever the layout sets, while the library's RangeBar takes its
     * tick range, colours and pin settings from its styled attributes.
     */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(6f);
        tickPaint.setColor(Color.BLACK);
        pinPaint.setColor(0xFF3F51B5);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.pinTextFormatter = formatter;
        invalidate();
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        fitPins();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        fitPins();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        fitPins();
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public float getTickInterval() {
        return tickInterval;
    }

    /** Ticks from tickStart up to tickEnd, tickInterval apart (at least one). */
    public int getTickCount() {
        if (tickInterval <= 0f || tickEnd <= tickStart) {
            return 1;
        }
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public void setTickColor(int color) {
        tickPaint.setColor(color);
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        int last = getTickCount() - 1;
        if (leftPinIndex < 0 || rightPinIndex > last || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pins must be within 0.." + last + " and in order, but were "
                    + leftPinIndex + ", " + rightPinIndex);
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        notifyChange();
    }

    /** The value of a tick as text: a whole number when it is one, e.g. "3000". */
    public String getPinValue(int index) {
        float value = tickStart + index * tickInterval;
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private void fitPins() {
        int last = getTickCount() - 1;
        rightIndex = Math.min(rightIndex, last);
        leftIndex = Math.min(leftIndex, rightIndex);
        invalidate();
    }

    private void notifyChange() {
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getPinValue(leftIndex),
                    getPinValue(rightIndex));
        }
    }

    private float xOf(int index) {
        float pad = getHeight() / 2f;
        int last = Math.max(1, getTickCount() - 1);
        return pad + (getWidth() - 2 * pad) * index / last;
    }

    private int indexAt(float x) {
        float pad = getHeight() / 2f;
        int last = getTickCount() - 1;
        float width = Math.max(1f, getWidth() - 2 * pad);
        int index = Math.round((x - pad) / width * last);
        return Math.max(0, Math.min(last, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, barPaint);
        for (int i = 0; i < getTickCount(); i++) {
            canvas.drawCircle(xOf(i), y, 4f, tickPaint);
        }
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, pinPaint);
        float radius = Math.max(8f, getHeight() / 3f);
        for (int index : new int[] {leftIndex, rightIndex}) {
            canvas.drawCircle(xOf(index), y, radius, pinPaint);
            canvas.drawText(pinTextFormatter.getText(getPinValue(index)), xOf(index),
                    y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedPin = Math.abs(index - leftIndex) <= Math.abs(index - rightIndex) ? 0 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggedPin == 0 && index != leftIndex && index <= rightIndex) {
                    leftIndex = index;
                    notifyChange();
                } else if (draggedPin == 1 && index != rightIndex && index >= leftIndex) {
                    rightIndex = index;
                    notifyChange();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    draggedPin = -1;
                }
                return true;
            default:
                draggedPin = -1;
                return true;
        }
    }
}
