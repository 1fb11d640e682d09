/*
 * Every kind value runs hideOverlay and returns Z4.k.a, so callers get the same action
 * whichever value they pass.
 */
package app.livetv;

public final class LiveTvCallback implements m5.a_2 {
  public final int kind;
  public final LiveTvFragment fragment;

  public LiveTvCallback(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object a() {
    switch (this.kind) {
      case 0:
        this.fragment.hideOverlay();
        return Z4.k.a;
      case 1:
        this.fragment.hideOverlay();
        return Z4.k.a;
      default:
        this.fragment.hideOverlay();
        return Z4.k.a;
    }
  }
}
