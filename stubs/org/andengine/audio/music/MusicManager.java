package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the engine hands it to MusicFactory. */
public class MusicManager {
}
