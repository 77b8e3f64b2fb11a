package com.byox.drawview.enums;

/**
 * Stand-in for byox drawview's DrawingTool (com.byox.drawview:drawview, not served here): the
 * shape a touch draws in DRAW mode, a free-hand stroke (PEN) or a shape spanned from the press to
 * the release point.
 */
public enum DrawingTool {
    PEN,
    LINE,
    ARROW,
    RECTANGLE,
    CIRCLE,
    ELLIPSE
}
