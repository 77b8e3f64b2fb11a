package app.viewmodel;

import b.q.v;

import e.b.c_2;

import g.a.a_2;

import java.util.Map;

public final class ViewModelFactoryProvider implements c_2 {
  public final a_2<Map<Class<? extends v>, a_2<v>>> creatorsProvider;

  public ViewModelFactoryProvider(
      a_2<Map<Class<? extends v>, a_2<v>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new factory around the map creatorsProvider returns at that moment.
    return new ViewModelFactoryImpl(creatorsProvider.get());
  }
}
