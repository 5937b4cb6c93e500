// Stand-in for Firebase In-App Messaging's display callbacks (not served); the app reaches its controller through this type.
package inappcallbacks;

public interface FiamCallbacks {
}
