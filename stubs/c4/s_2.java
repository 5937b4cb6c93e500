// Stand-in for a listener set's event type of the player library that is not public: invoke hands the event to one listener.
package c4;

public final class s_2 {
    private s_2() {
    }

    public interface a_2 {
        void invoke(Object listener);
    }
}
