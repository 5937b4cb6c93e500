// Stand-in for Firebase In-App Messaging's image model (not served): the url of a message's image.
package inappmodel;

public final class ImageData {
    private final String imageUrl;

    /** Throws when [imageUrl] is null or empty: an image needs a url. */
    public ImageData(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            throw new IllegalArgumentException("ImageData model must have an imageUrl");
        }
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
