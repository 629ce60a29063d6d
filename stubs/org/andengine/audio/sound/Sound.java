package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Sound: a sound effect's state without a player. */
public class Sound extends BaseAudioEntity {
}
