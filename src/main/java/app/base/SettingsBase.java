package app.base;

import d.d.a.p.d_2;

/**
 * Declares nothing of its own; all behaviour comes from the superclass.
 */
public class SettingsBase extends d_2 {
}
