// Stand-in for in-app messaging's campaign fetch answer (not served): the eligible campaigns and when the answer expires.
package campaigns;

import java.util.Collections;
import java.util.List;

import protoutils.ProtoBuilder;
import protoutils.ProtoMessage;

/**
 * Holds campaigns and an expiry in milliseconds; copy and toBuilder share the list, and the static
 * setter mutates the given message in place.
 */
public final class CampaignsResponse extends ProtoMessage<CampaignsResponse> {
    private static final CampaignsResponse DEFAULT = new CampaignsResponse(Collections.<l8.b_2>emptyList(), 0L);

    private final List<l8.b_2> campaigns;
    private long expirationMillis;

    /** [expirationMillis] 0 means that the answer gives no expiry. */
    public CampaignsResponse(List<l8.b_2> campaigns, long expirationMillis) {
        this.campaigns = campaigns;
        this.expirationMillis = expirationMillis;
    }

    public List<l8.b_2> getCampaigns() {
        return campaigns;
    }

    public long getExpirationMillis() {
        return expirationMillis;
    }

    @Override
    public CampaignsResponse copy() {
        return new CampaignsResponse(campaigns, expirationMillis);
    }

    public Builder toBuilder() {
        return new Builder(copy());
    }

    public static CampaignsResponse getDefaultInstance() {
        return DEFAULT;
    }

    public static void setExpirationMillis(CampaignsResponse message, long expirationMillis) {
        message.expirationMillis = expirationMillis;
    }

    public static final class Builder extends ProtoBuilder<CampaignsResponse> {
        public Builder(CampaignsResponse message) {
            super(message);
        }
    }
}
