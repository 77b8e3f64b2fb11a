/*
 * Stand-in for byox drawview's DrawView (com.byox.drawview:drawview, not served here): a
 * transparent view on which a touch draws a free-hand stroke or a shape (line, arrow, rectangle,
 * circle, ellipse) with the current colour, width and alpha, or erases in ERASER mode. Every
 * finished or running touch is one move in a history, which undo, redo and restartDrawing walk.
 */
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.enums.DrawingMode;
import com.byox.drawview.enums.DrawingTool;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {

    /** Moves in drawing order; those after historyIndex are undone and wait for a redo. */
    private final List<Move> moves = new ArrayList<>();
    private int historyIndex = -1;

    private DrawingMode drawingMode = DrawingMode.DRAW;
    private DrawingTool drawingTool = DrawingTool.PEN;
    private int drawColor = Color.BLACK;
    private int drawWidth = 3;
    private int drawAlpha = 255;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A new paint with the current colour, alpha and width; changing it changes nothing here. */
    public Paint getCurrentPaintParams() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(drawColor);
        paint.setAlpha(drawAlpha);
        paint.setStrokeWidth(drawWidth);
        return paint;
    }

    public void setDrawingMode(DrawingMode drawingMode) {
        this.drawingMode = drawingMode;
    }

    public void setDrawingTool(DrawingTool drawingTool) {
        this.drawingTool = drawingTool;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }

    public void setDrawAlpha(int drawAlpha) {
        this.drawAlpha = drawAlpha;
    }

    /** Clears the drawing and its history. */
    public void restartDrawing() {
        moves.clear();
        historyIndex = -1;
        invalidate();
    }

    /** Hides the last shown move; false when there is none. */
    public boolean undo() {
        if (historyIndex < 0) {
            return false;
        }
        historyIndex--;
        invalidate();
        return true;
    }

    /** Shows again the move undone last; false when there is none. */
    public boolean redo() {
        if (historyIndex >= moves.size() - 1) {
            return false;
        }
        historyIndex++;
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new move drops the undone ones.
                while (moves.size() > historyIndex + 1) {
                    moves.remove(moves.size() - 1);
                }
                boolean erase = drawingMode == DrawingMode.ERASER;
                Paint paint = getCurrentPaintParams();
                if (erase) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                moves.add(new Move(paint, erase ? DrawingTool.PEN : drawingTool, x, y));
                historyIndex = moves.size() - 1;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                if (historyIndex < 0) {
                    return false;
                }
                Move move = moves.get(historyIndex);
                for (int i = 0; i < event.getHistorySize(); i++) {
                    move.moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                move.moveTo(x, y);
                break;
            }
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A layer of its own lets the eraser clear strokes without clearing what lies beneath.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i <= historyIndex; i++) {
            moves.get(i).draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    /** One touch: its paint, tool, press point, latest point and, for the pen, the path. */
    private static final class Move {
        final Paint paint;
        final DrawingTool tool;
        final float startX;
        final float startY;
        float endX;
        float endY;
        final Path path = new Path();

        Move(Paint paint, DrawingTool tool, float x, float y) {
            this.paint = paint;
            this.tool = tool;
            startX = endX = x;
            startY = endY = y;
            path.moveTo(x, y);
            // A tap alone still leaves a dot.
            path.lineTo(x + 0.1f, y);
        }

        void moveTo(float x, float y) {
            endX = x;
            endY = y;
            path.lineTo(x, y);
        }

        void draw(Canvas canvas) {
            switch (tool) {
                case LINE:
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    break;
                case ARROW: {
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    // Two head strokes at 30 degrees either side of the shaft, 3 widths long at least.
                    double angle = Math.atan2(endY - startY, endX - startX);
                    float head = Math.max(30f, paint.getStrokeWidth() * 3);
                    for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                        canvas.drawLine(endX, endY,
                                (float) (endX - head * Math.cos(angle + side)),
                                (float) (endY - head * Math.sin(angle + side)), paint);
                    }
                    break;
                }
                case RECTANGLE:
                    canvas.drawRect(bounds(), paint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(startX, startY,
                            (float) Math.hypot(endX - startX, endY - startY), paint);
                    break;
                case ELLIPSE:
                    canvas.drawOval(bounds(), paint);
                    break;
                case PEN:
                default:
                    canvas.drawPath(path, paint);
                    break;
            }
        }

        RectF bounds() {
            return new RectF(Math.min(startX, endX), Math.min(startY, endY),
                    Math.max(startX, endX), Math.max(startY, endY));
        }
    }
}
