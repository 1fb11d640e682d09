/*
 * Every kind value runs hideOverlay and returns Unit.INSTANCE, so callers get the same action
 * whichever value they pass.
 */
package app.livetv;

import kotlin.jvm.functions.Function0;

public final class LiveTvCallback implements Function0<Object> {
  public final int kind;
  public final LiveTvFragment fragment;

  public LiveTvCallback(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.fragment.hideOverlay();
        return kotlin.Unit.INSTANCE;
      case 1:
        this.fragment.hideOverlay();
        return kotlin.Unit.INSTANCE;
      default:
        this.fragment.hideOverlay();
        return kotlin.Unit.INSTANCE;
    }
  }
}
