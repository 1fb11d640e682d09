// Stub for Glide GifDrawable (its state is package-private in Glide): the state and its frame loader
package glide;

public abstract class GifDrawable {
    public GifState state;

    public abstract static class GifState {
        public Object frameLoader;
    }
}
