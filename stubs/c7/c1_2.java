// Stand-in for in-app messaging's message stream manager (the library is not served): holds the impression store it checks messages against.
package c7;

public final class c1_2 {
    /** The store of campaigns already shown. */
    public final j0_2 g;

    public c1_2(j0_2 impressionStore) {
        this.g = impressionStore;
    }
}
