/*
 * Empty AppGlideModule subclass, so the app keeps Glide's default configuration.
 */
package app.base;

import com.bumptech.glide.module.AppGlideModule;

public class ScarGlideModule extends AppGlideModule {
}
