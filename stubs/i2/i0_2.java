// Stand-in for ExoPlayer's player internals that 2.19.1 keeps private: the value its component listener hands on to the player's listeners.
package i2;

public class i0_2 {
    /** The value last reported to the listeners. */
    public Object O;

    /** The listener that the player registers on its components. */
    public final b_2 componentListener = new b_2(this);

    public static final class b_2 {
        /** The player that owns this listener. */
        public final i0_2 this$0;

        public b_2(i0_2 player) {
            this.this$0 = player;
        }
    }
}
