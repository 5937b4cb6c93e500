// Stand-in for Firebase In-App Messaging's campaign data (not served): the campaign's id and name.
package inappmodel;

public final class CampaignMetadata {
    private final String id;
    private final String name;

    public CampaignMetadata(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
