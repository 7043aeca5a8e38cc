/*
 * Component contract that HiltFragment uses for its one-time injection through
 * injectGoodsListFragment.
 */
package app.decoration.ui;

public interface Injectable2 {
  void injectGoodsListFragment();
}
