// Stand-in for Firebase In-App Messaging's campaign data (not served): the campaign's id and name.
package inappmodel;

public final class CampaignMetadata {
    private final String id;
    private final String name;

    private final boolean testMessage;

    public CampaignMetadata(String id, String name) {
        this(id, name, false);
    }

    /** A campaign; a test message is one sent to a test device, whose impression is not counted. */
    public CampaignMetadata(String id, String name, boolean testMessage) {
        this.id = id;
        this.name = name;
        this.testMessage = testMessage;
    }

    public String getCampaignId() {
        return id;
    }

    public String getCampaignName() {
        return name;
    }

    public boolean isTestMessage() {
        return testMessage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
