// Stand-in for in-app messaging's message stream manager (the library is not served): holds the impression store it checks messages against and the A/B testing helper.
package c7;

public final class c1_2 {
    /** The store of campaigns already shown. */
    public final j0_2 g;

    public c1_2(j0_2 impressionStore) {
        this.g = impressionStore;
    }

    /** The A/B testing helper that the experiment of an experiment campaign is set active on, before its message is decoded. */
    public a_2 l;

    public c1_2(j0_2 impressionStore, a_2 abTesting) {
        this(impressionStore);
        this.l = abTesting;
    }
}
