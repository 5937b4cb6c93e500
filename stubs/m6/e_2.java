// Stand-in for Firebase's component factory (firebase-components is not served): builds one component from the container.
package m6;

public interface e_2 {
    Object a(c_2 container);
}
