// Stand-in for a renamed Glide internal class (compile only).
package app.image;

public class GifDrawableHolder {
    public State state;

    public static class State {
        public Object frameHolder;
    }
}
