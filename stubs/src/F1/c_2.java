// Stub for Glide GifDrawable under its shrunk name: its state a
package F1;

public abstract class c_2 {
    public State a;

    public abstract static class State {
        public Object b;
    }
}
