/*
 * Supplies a fresh empty Intent; ReadyState.handleIntent uses it in place of a null intent, so the
 * action reads as missing.
 */
package screenrecorder.state;

import android.content.Intent;

import java.util.function.Supplier;

public final class IntentSupplier implements Supplier {

  public static final IntentSupplier INSTANCE = new IntentSupplier();

  private IntentSupplier() {}

  @Override
  public final Object get() {
    return new Intent();
  }

}
