// Stand-in for in-app messaging's record of one seen campaign (a protobuf message of the library, which is not served).
package m8;

public final class a_2 {
    private final String campaignId;

    public a_2(String campaignId) {
        this.campaignId = campaignId;
    }

    /** The campaign's id. */
    public String D() {
        return campaignId;
    }
}
