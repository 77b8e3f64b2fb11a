package app.logging;

public final class TreeFactory
    implements e.b.c_2
{
  public final g.a.a_2<l.a.a_2.b_2> treeProvider;

  public TreeFactory(g.a.a_2<l.a.a_2.b_2> treeProvider) {
    this.treeProvider = treeProvider;
  }

  /**
   * Each call gets a new tree from the provider and wraps it.
   */
  @Override
  public Object get() {
    l.a.a_2.b_2 tree = treeProvider.get();
    return new LoggingInitializer(tree);
  }

}
