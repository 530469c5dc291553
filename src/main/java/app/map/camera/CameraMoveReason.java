/*
 * Names the three causes a camera movement can start from.
 */
package app.map.camera;

public enum CameraMoveReason {
    GESTURE, API_ANIMATION, DEVELOPER_ANIMATION
}
