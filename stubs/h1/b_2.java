// Stand-in for a library callback type that is not public: accept receives one value.
package h1;

public interface b_2 {
    void accept(Object value);
}
