// Stand-in for Firebase's component container (firebase-components is not served): what a component factory builds its component from.
package m6;

public interface c_2 {
}
