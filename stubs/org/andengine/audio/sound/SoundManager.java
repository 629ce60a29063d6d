package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: the engine hands it to SoundFactory. */
public class SoundManager {
}
