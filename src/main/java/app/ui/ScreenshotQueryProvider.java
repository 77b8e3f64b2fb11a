/*
 * Builds, on every get, a Selection matching media whose display name fits the LIKE pattern
 * SCAR_%, with an ownership check added on Android Q and later.
 */
package app.ui;

import android.content.Context;

import app.media.query.Selection;
import app.util.AppHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotQueryProvider implements Factory {

  public final Provider<Context> contextProvider;

  public ScreenshotQueryProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context ctx = contextProvider.get();
    Selection.Builder builder = Selection.builder();
    builder.selection.append("_display_name");
    builder.selection.append(" LIKE ?");
    builder.selectionArgs.add("SCAR_%");
    // Restrict to files owned by this app where the owner column exists
    if (AppHelpers.isAtLeastQ()) {
      builder.selection.append(" AND ");
      String packageName = ctx.getPackageName();
      builder.selection.append("owner_package_name");
      builder.selection.append(" = ?");
      builder.selectionArgs.add(packageName);
    }
    Selection selection = builder.build();
    Preconditions.checkNotNull(selection, "Cannot return null from a non-@Nullable @Provides method");
    return selection;
  }
}
