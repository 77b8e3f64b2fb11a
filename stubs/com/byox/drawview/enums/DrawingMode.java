package com.byox.drawview.enums;

/**
 * Stand-in for byox drawview's DrawingMode (com.byox.drawview:drawview, not served here): what a
 * touch on the DrawView does, paint (DRAW) or wipe out what was drawn (ERASER).
 */
public enum DrawingMode {
    DRAW,
    ERASER
}
