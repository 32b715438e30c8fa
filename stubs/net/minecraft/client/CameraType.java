// Stand-in for Minecraft (plain): the camera perspectives, in the order the F5 key cycles them.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT
}
