package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Music: a track's state without a player. */
public class Music extends BaseAudioEntity {
}
