/*
 * Lists the two video hosting services that the app tells apart.
 */
package app.video;

public enum VideoService {
    VIMEO,

    KINESCOPE;
}
