// Stand-in for ExoPlayer's internal listener type that 2.19.1 keeps private: c0 is told the player's reported value.
package i2;

public final class u1_2 {
    private u1_2() {
    }

    public interface c_2 {
        void c0(Object value);
    }
}
