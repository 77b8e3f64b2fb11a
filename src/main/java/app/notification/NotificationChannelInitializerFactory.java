/*
 * Dagger factory returning a new NotificationChannelInitializer on each get; SingletonHolder keeps
 * one shared factory instance, created when the holder class loads.
 */
package app.notification;

import dagger.internal.Factory;

public final class NotificationChannelInitializerFactory implements Factory {

  @Override
  public Object get() {
    return new NotificationChannelInitializer();
  }

  public static final class SingletonHolder {

    public static final NotificationChannelInitializerFactory
        INSTANCE =
        new NotificationChannelInitializerFactory();
  }
}
