// Stand-in for ExoPlayer's internal listener type that 2.19.1 keeps private: h is called when the event is sent.
package j2;

public interface b_2 {
    void h();
}
